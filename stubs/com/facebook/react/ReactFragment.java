/* Stand-in for React Native (com.facebook.react.ReactFragment): a fragment that hosts one React component.
 * React Native's JS engine and renderer need Android-only native libraries, so a plain stand-in is used; the
 * project makes it with arguments only (the project's own XYReactFragment hosts its components). */
package com.facebook.react;

import androidx.fragment.app.Fragment;

public class ReactFragment extends Fragment {

    public ReactFragment() {
    }
}
