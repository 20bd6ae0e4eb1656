/*
 * Stand-in for the support library's Fragment, kept under its renamed name. It hands on to the
 * framework's android.app.Fragment: the framework callbacks call the renamed hooks, and the
 * renamed calls go to the framework's methods.
 */
package android.support.v4.b;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class l extends Fragment {

    /** onAttach */
    public void a(Context context) {
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onResume */
    public void q() {
    }

    /** onDestroyView */
    public void e() {
    }

    /** onDestroy */
    public void s() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        q();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        e();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        s();
    }

    public final android.app.Activity h() {
        return getActivity();
    }

    public final Resources i() {
        return getResources();
    }

    /**
     * Each call wraps the framework manager in a new q, while the support library's Fragment
     * returns its own FragmentManager object every time.
     */
    public final q j() {
        return new q(getFragmentManager());
    }

    public final y o() {
        return new y(getLoaderManager());
    }

    public final boolean l() {
        return isAdded();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public final String a(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public final void g(Bundle args) {
        setArguments(args);
    }

    public final Bundle g() {
        return getArguments();
    }

    public final void a(Transition transition) {
        setEnterTransition(transition);
    }
}
