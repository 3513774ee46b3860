/*
 * A fragment that adds no members of its own and implements HistoryCallback.
 */
package fragment;

public class FirstTabFragment extends androidx.fragment.app.Fragment implements app.history.HistoryCallback {
}
