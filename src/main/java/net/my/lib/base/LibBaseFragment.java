package net.my.lib.base;

import android.support.v4.app.Fragment;

/**
 * Base fragment of the lib module. Fragments inflate their own content (through data binding) in
 * onCreateView.
 */
public class LibBaseFragment extends Fragment {
}
