/*
 * A fragment class that declares no members beyond those of Fragment.
 */
package fragment;

public class SecondTabFragment extends androidx.fragment.app.Fragment {
}
