/*
 * Puts several child fragments in one container of a host fragment and switches which one is
 * visible by hiding the others instead of replacing them. All switching goes through the host's
 * child fragment manager, and both methods commit with state loss allowed.
 */
package com.cyberia.game.xutils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/** 在一个页面里放几个子页面, 一次只显示其中一个. */
public class ShowHideExtKt {
    /** 把子页面都放进容器, 只显示 showIndex 那个. */
    public static void loadFragmentsJava(Fragment host, int containerId, int showIndex, List<Fragment> fragments) {
        FragmentTransaction transaction = host.getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Each fragment is tagged with its class name, so two fragments of one class share a
            // tag.
            transaction.add(containerId, fragment, fragment.getClass().getName());
            // An index outside the list leaves every fragment hidden.
            if (i != showIndex) transaction.hide(fragment);
        }
        // This commit may run after the host's state is saved; a change made then can be missing
        // after restore.
        transaction.commitAllowingStateLoss();
    }

    /** 显示 show, 隐藏其余子页面. */
    public static void showHideFragmentJava(Fragment host, Fragment show) {
        FragmentTransaction transaction = host.getChildFragmentManager().beginTransaction();
        // Walks every child fragment of the host, so one not in show's group is hidden too; if
        // show is not a child, all are hidden.
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment == show) transaction.show(fragment);
            else transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
