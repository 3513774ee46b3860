package transcode;

import options.LoadOptions;
import resource.ResourceHolder;

/** Turns a resource into another form. */
public interface Transcoder {
    /**
     * Options come with each call, so one transcoder can serve many loads.
     */
    ResourceHolder transcode(ResourceHolder resource, LoadOptions options);
}
