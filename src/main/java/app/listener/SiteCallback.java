package app.listener;

// The screen that picks a site in the site dialog.
public interface SiteCallback {
}
