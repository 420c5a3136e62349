/*
 * Records every SDK listener call as code, a colon and the args List as it prints, for example
 * 2:[true], and prints it as well.
 */
package host;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The host's sdkListener: the SDK calls put(code, args) for each listener event (codes 1 to 9:
 * onAdLoaded, onVideoCached, onVideoStart, onVideoComplete, onVideoClose, onVideoError,
 * onCloseRequested, onDownloadStarted, onNetworkError). Each event is printed and kept as
 * "code:args".
 */
public class HostListener extends AbstractMap<Object, Object> {

    /**
     * A synchronized list, so the SDK's adds and the test's contains checks do not interleave.
     */
    public final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    @Override
    public Object put(Object code, Object args) {
        String event = code + ":" + args;
        System.out.println("sdkListener " + event);
        events.add(event);
        // Answers null to every event.
        return null;
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
