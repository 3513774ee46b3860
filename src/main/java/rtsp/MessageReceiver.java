package rtsp;

import loader.Loadable;

/** Reads RTSP messages from the channel. */
public class MessageReceiver implements Loadable {
}
