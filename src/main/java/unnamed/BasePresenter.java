package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A presenter: it talks to its views only through its view state, which keeps what a view that
 * attaches later (after a rotation or before the first attach) must still be shown.
 */
public abstract class BasePresenter {
    private final MvpPresenterBase viewStateHolder;
    private final EventTarget viewState;

    public BasePresenter() {
        Object state = MvpBindings.viewStateFor(getClass());
        if (state instanceof MvpPresenterBase) {
            viewStateHolder = (MvpPresenterBase) state;
            viewState = (EventTarget) state;
        } else {
            // No written view state for this view: calls are recorded by a proxy of the view type.
            final Class viewType = (Class) state;
            viewStateHolder = new MvpPresenterBase() {
            };
            viewState = (EventTarget) Proxy.newProxyInstance(viewType.getClassLoader(),
                    new Class[]{viewType, EventTarget.class}, (proxy, method, args) -> {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(viewStateHolder, args);
                        }
                        MethodCall call = new MethodCall(method, args);
                        viewStateHolder.presenterStore.beginEvent(call);
                        if (!viewStateHolder.attachedViews.isEmpty()) {
                            for (Object view : viewStateHolder.attachedViews.toArray()) {
                                call.dispatch((EventTarget) view);
                            }
                            viewStateHolder.presenterStore.endEvent(call);
                        }
                        return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    });
        }
    }

    protected void onFirstViewAttach() {
    }

    private boolean firstAttach = true;

    public void attachView(EventTarget view) {
        if (firstAttach) {
            firstAttach = false;
            onFirstViewAttach();
        }
        viewStateHolder.attachView(view);
    }

    /** The view goes away for now; what it has seen is kept, so it gets only the rest when it comes back. */
    public void detachView(EventTarget view) {
        viewStateHolder.saveViewState(view);
    }

    /** The view is gone for good. */
    public void destroyView(EventTarget view) {
        viewStateHolder.detachView(view);
    }

    public void onDestroy() {
    }

    public EventTarget getViewState() {
        return viewState;
    }

    public EventTarget getView() {
        return viewState;
    }

    /** A call recorded by the proxy view state: kept until a view has received it. */
    static final class MethodCall extends BroadcastEvent {
        private final Method method;
        private final Object[] args;

        MethodCall(Method method, Object[] args) {
            super(method.getName(), CommandStateUpdater.class);
            this.method = method;
            this.args = args;
        }

        @Override
        public void dispatch(EventTarget view) {
            try {
                method.invoke(view, args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
