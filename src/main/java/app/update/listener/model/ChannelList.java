/*
 * Its constructor accepts a list of channel strings and stores none of it.
 */
package app.update.listener.model;

import java.util.List;

public class ChannelList {

    public ChannelList(List<String> channels) {
    }
}
