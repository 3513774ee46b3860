package fetch;

import request.FetchRequest;
import result.FetchResult;

/** Fetches the text a request names. */
public interface Fetcher {
    FetchResult fetch(FetchRequest request);
}
