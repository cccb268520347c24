// Stand-in for the platform's holder of the signed-in user: the current thread's user, set by the
// host's sign-in and cleared after the request.
package com.calnelor.xplatframework.spring.domain;

public class UserInfoHolder<T> {

    private final ThreadLocal<T> current = new ThreadLocal<>();

    public T get() {
        return current.get();
    }

    public void set(T userInfo) {
        current.set(userInfo);
    }

    public void clear() {
        current.remove();
    }
}
