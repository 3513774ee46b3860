/*
 * Tests PlaylistLoader against a mock server whose pages embed initial-data JSON in a script tag.
 * With mode 1 and a watch URL, it fetches the playlist page through the base address stored under
 * "playlist_address" and turns the items into Episodes. With mode 0 and a PageLoader, it reloads
 * the pager and follows continuation tokens. The item and page helpers build minimal JSON with the
 * fields the loader reads.
 */
package youtube;

import static org.junit.Assert.*;

import com.github.catvod.utils.Utils;
import com.tornerix.android.tv.bean.Episode;

import java.util.ArrayList;

import factory.HttpFactory;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import service.YoutubeService;

@RunWith(RobolectricTestRunner.class)
public class PlaylistLoaderTest {
    private final MockWebServer server = new MockWebServer();

    private static String item(String id, String title) {
        // A video id and a title run are enough to build one Episode.
        return "{\"playlistVideoRenderer\":{\"videoId\":\"" + id + "\",\"title\":{\"runs\":[{\"text\":\"" + title + "\"}]}}}";
    }

    private static String page(String json) {
        return "<script>var ytInitialData = " + json + ";</script>";
    }

    /**
     * Playlist title metadata; the second test shows that a page without it gives no episodes.
     */
    private static final String META = "\"metadata\":{\"playlistMetadataRenderer\":{\"title\":\"List\"}}";

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void playlistItemsBecomeEpisodes() throws Exception {
        server.enqueue(new MockResponse().setBody(page("{" + META + ",\"contents\":[" + item("a1", "One") + "," + item("b2", "Two") + "]}")));
        // The stored base address points the loader at the mock server, with the list id appended
        // to it.
        Utils.put(server.url("/playlist?list=").toString(), "playlist_address");
        ArrayList episodes = (ArrayList) new PlaylistLoader(1, "https://www.youtube.com/watch?v=x&list=PL7").call();
        // The list id PL7 is taken from the watch URL's list parameter.
        assertEquals("/playlist?list=PL7", server.takeRequest().getPath());
        assertEquals(2, episodes.size());
        Episode second = (Episode) episodes.get(1);
        assertEquals("Two", second.name);
        // The Episode URL is rebuilt from the videoId, not copied from the page.
        assertEquals("https://www.youtube.com/watch?v=b2", second.url);
    }

    @Test
    public void pageWithoutMetadataOrFailedFetchGivesNoEpisodes() throws Exception {
        server.enqueue(new MockResponse().setBody(page("{\"contents\":[" + item("a1", "One") + "]}")));
        // The first page lacks metadata and the second fetch returns 500; each call gives an empty
        // list, not null.
        server.enqueue(new MockResponse().setResponseCode(500));
        Utils.put(server.url("/playlist?list=").toString(), "playlist_address");
        assertEquals(new ArrayList(), new PlaylistLoader(1, "http://h/p?list=A").call());
        assertEquals(new ArrayList(), new PlaylistLoader(1, "http://h/p?list=B").call());
    }

    @Test
    public void loadedPagerRefreshesLoadsNextAndRewinds() throws Exception {
        // A continuation token means another page can be fetched through the browse endpoint.
        String cont = "{\"continuationItemRenderer\":{\"continuationEndpoint\":{\"continuationCommand\":{\"token\":\"T1\"}}}}";
        // Two copies of the first page are queued, one for refresh and one for the loader's
        // reload; the third body is the continuation.
        for (int i = 0; i < 2; i++) server.enqueue(new MockResponse().setBody(page("{\"c\":[" + item("a1", "One") + "," + cont + "]}")));
        server.enqueue(new MockResponse().setBody("{\"c\":[" + item("b2", "Two") + "]}"));
        YoutubeService service = new YoutubeService(HttpFactory.create());
        PageLoader unloaded = new PageLoader(service, server.url("/playlist?list=PL7").toString());
        // A pager that was never refreshed makes the call return null, with no pages and no
        // requests made.
        assertNull(new PlaylistLoader(0, unloaded).call());
        assertNull(unloaded.pages);
        assertEquals(0, server.getRequestCount());

        PageLoader pager = new PageLoader(service, server.url("/playlist?list=PL7").toString());
        pager.refresh();
        // The index is set to 3 only to show that the call resets it to 0.
        pager.pageIndex = 3;
        new PlaylistLoader(0, pager).call();
        // The first page plus one continuation page; the continuation carries no token, so hasMore
        // is false.
        assertEquals(2, pager.pages.size());
        assertEquals(0, pager.pageIndex);
        assertFalse(pager.hasMore());
        server.takeRequest();
        server.takeRequest();
        okhttp3.mockwebserver.RecordedRequest next = server.takeRequest();
        assertEquals("/youtubei/v1/browse", next.getPath());
        // The continuation request posts token T1 in its JSON body.
        assertTrue(next.getBody().readUtf8().contains("\"continuation\":\"T1\""));
    }
}
