/*
 * Reflection helper in which getT walks from the object's class up through its superclasses and
 * instantiates the first type argument at index i that is a concrete class. attach uses index 0
 * and wires the new presenter to the view.
 */
package com.cyberia.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Creates the presenter named by a screen's type argument. */
public class TUtil {
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        // For example, LoginActivity extends BaseCActivity<LoginPresenter> yields a LoginPresenter
        // at the first step; a type variable such as BaseCActivity's own T is not a Class, so the
        // walk continues upward.
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
                if (arg instanceof Class) {
                    try {
                        // newInstance needs an accessible no-argument constructor; any failure
                        // yields null rather than an exception.
                        return (T) ((Class<?>) arg).newInstance();
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /** Creates the presenter and hands it the screen as its view and context. */
    @SuppressWarnings("unchecked")
    static <T extends BasePresenter> T attach(Object view, android.content.Context context) {
        T presenter = getT(view, 0);
        if (presenter != null) {
            presenter.mContext = context;
            presenter.setVM(view);
        }
        return presenter;
    }
}
