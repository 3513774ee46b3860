package servlet;

/** The context the servlets of one handler share. */
public class ServletContext {
}
