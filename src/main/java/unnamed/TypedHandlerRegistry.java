/*
 * Stores ResourceDecoder handlers in named groups and looks them up by a source class and a target
 * class. Each registration goes into its group's list. Lookups walk the groups in groupKeys order
 * and each group's entries in registration order, so earlier groups come first in the returned
 * lists. reorderGroups changes that order without touching the registrations, and all public
 * methods synchronize on the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TypedHandlerRegistry {
    private final List<String> groupKeys = new ArrayList();
    private final Map<String, List<Registration<?>>> handlersByGroup = new HashMap();

    private static class Registration<T> {
        final ResourceDecoder<T> handler;
        private final Class<?> sourceType;
        final Class<T> targetType;

        public Registration(Class cls, Class<T> cls2, ResourceDecoder<T> resourceDecoder) {
            this.sourceType = cls;
            this.targetType = cls2;
            this.handler = resourceDecoder;
        }

        /**
         * Matches when the requested source is the registered source or a subtype of it, and the
         * registered target is the requested target or a subtype of it. For example, a handler
         * registered for Object to String matches a request from Integer to CharSequence.
         */
        public boolean matches(Class<?> cls, Class<?> cls2) {
            return this.sourceType.isAssignableFrom(cls) && cls2.isAssignableFrom(this.targetType);
        }
    }

    private synchronized <T> List<Registration<T>> getOrCreateGroup(String str) {
        List<Registration<T>> list;
        list = (List) this.handlersByGroup.get(str);
        // Any group touched here gets a place in the lookup order, appended at the end if new.
        if (!this.groupKeys.contains(str)) {
            this.groupKeys.add(str);
        }
        if (list == null) {
            list = new ArrayList<>();
            this.handlersByGroup.put(str, (List) list);
        }
        return list;
    }

    public synchronized <T> void register(String str, ResourceDecoder<T> resourceDecoder, Class<?> cls, Class<T> cls2) {
        getOrCreateGroup(str).add(new Registration<>(cls, cls2, resourceDecoder));
    }

    public synchronized <T> List<ResourceDecoder<T>> findHandlers(Class<?> cls, Class<T> cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : this.groupKeys) {
            List list = (List) this.handlersByGroup.get(str);
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Registration registration = (Registration) it.next();
                    if (registration.matches(cls, cls2)) {
                        arrayList.add(registration.handler);
                    }
                }
            }
        }
        return arrayList;
    }

    public synchronized <T> List<Class<T>> findHandlerTypes(Class<?> cls, Class<T> cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : this.groupKeys) {
            List list = (List) this.handlersByGroup.get(str);
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Registration registration = (Registration) it.next();
                    if (registration.matches(cls, cls2)) {
                        // Each target class appears once, even when several handlers or groups
                        // produce it.
                        if (!arrayList.contains(registration.targetType)) {
                            arrayList.add(registration.targetType);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Listed keys go first in the given order, then the old keys missing from the list keep their
     * old order. With groups a,b,c, reorderGroups of c,x gives c,x,a,b. A listed key with no
     * handlers stays in the order, and lookups skip it because its list is null.
     */
    public synchronized void reorderGroups(List<String> list) {
        ArrayList arrayList = new ArrayList(this.groupKeys);
        this.groupKeys.clear();
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            this.groupKeys.add(it.next());
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            String str = (String) it2.next();
            if (!list.contains(str)) {
                this.groupKeys.add(str);
            }
        }
    }
}
