/*
 * Two jobs live here: static helpers that search a Class by reflection for methods passing a
 * MatchCriteria, and instances that chain cached class data to a parent descriptor.
 * findFirstMethod and findMethods both go through collectMethods, which wraps the criteria in a
 * fresh MethodMatcher and filters either the declared methods or a merged, deduplicated list that
 * spans superclasses. Instance lookups walk from this descriptor up the parent chain, so a name
 * found nearer the start wins. The list getters instead concatenate the entries of every level.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class ClassDescriptor {
    /**
     * Every instance getter reads this; the no-argument constructor leaves it null, so those
     * getters need an instance built with the two-argument constructor.
     */
    private CacheEntry classData;
    /**
     * Null marks the root of the chain, where lookups and list getters stop.
     */
    private ClassDescriptor parent;

    /**
     * Returns null when nothing matches. getDeclaredMethods returns methods in no particular
     * order, so which match comes first is not fixed by the class's source alone.
     */
    public static Method findFirstMethod(Class clazz, MatchCriteria criteria) {
        List arrayList = new ArrayList();
        collectMethods(clazz, criteria, arrayList);
        return !arrayList.isEmpty() ? (Method) arrayList.get(0) : null;
    }

    public static List<Method> findMethods(Class clazz, MatchCriteria criteria) {
        List<Method> arrayList = new ArrayList();
        collectMethods(clazz, criteria, arrayList);
        return arrayList;
    }

    /**
     * A new matcher per call means the skip counter taken from getMaxCount starts fresh for each
     * search.
     */
    private static void collectMethods(Class clazz, MatchCriteria criteria, List<Method> results) {
        MethodMatcher methodMatcher = new MethodMatcher();
        methodMatcher.setCriteria(criteria);
        collectMatchingMethods(clazz, methodMatcher, results);
    }

    private static void collectMatchingMethods(Class clazz, MethodMatcher methodMatcher, List<Method> results) {
        List<Method> methods;
        MatchCriteria matchCriteria = methodMatcher.getCriteria();
        // Without superclass search, only the class's own declared methods are scanned: private
        // ones are included and inherited ones are left out.
        if (matchCriteria == null || !matchCriteria.isSearchSuperclasses()) {
            methods = Arrays.asList(clazz.getDeclaredMethods());
        } else {
            methods = getMethodsWithSuperclasses(clazz, matchCriteria.isSearchSuperclasses(), matchCriteria.getSuperDepth());
        }
        for (Method method : methods) {
            if (methodMatcher.matches(method)) {
                results.add(method);
            }
        }
    }

    /**
     * With depth 2 the loop adds the methods of the superclass and of its superclass. Depth 0 adds
     * nothing beyond clazz's own declared and public methods. A negative depth never equals the
     * counter, so the walk runs until getSuperclass returns null. A null clazz yields an empty
     * list.
     */
    private static List<Method> getMethodsWithSuperclasses(Class clazz, boolean recursive, int depth) {
        Method[] methodArrArrConcat = new Method[0];
        if (clazz != null) {
            // Declared methods come first, then public ones including inherited; a public declared
            // method appears in both arrays.
            methodArrArrConcat = MethodArrays.concat(clazz.getDeclaredMethods(), clazz.getMethods());
            if (recursive) {
                Class superclass = clazz.getSuperclass();
                int i = 0;
                while (superclass != null && i != depth) {
                    methodArrArrConcat = MethodArrays.concat(MethodArrays.concat(methodArrArrConcat, superclass.getDeclaredMethods()), superclass.getMethods());
                    superclass = superclass.getSuperclass();
                    i++;
                }
            }
        }
        // LinkedHashSet drops repeats by Method equality and keeps first-seen order, so clazz's
        // methods stay ahead of superclass ones.
        return new ArrayList<>(new LinkedHashSet<>(Arrays.asList(methodArrArrConcat)));
    }

    public final String getClassName() {
        return this.classData.getName();
    }

    public final ClassDescriptor getParent() {
        return this.parent;
    }

    public ClassDescriptor() {
    }

    public ClassDescriptor(CacheEntry classData, ClassDescriptor parent) {
        this.classData = classData;
        this.parent = parent;
    }

    /**
     * Own field names come before the parent's, recursively up the chain; a name defined at two
     * levels appears twice.
     */
    public final List<String> getFieldNames() {
        List arrayList = new ArrayList<>(this.classData.getFieldNames());
        ClassDescriptor classDescriptor = this.parent;
        if (classDescriptor != null) {
            arrayList.addAll(classDescriptor.getFieldNames());
        }
        return arrayList;
    }

    /**
     * Builds a new list on each call, own entries first and then the whole parent chain's, without
     * removing repeats.
     */
    public final List<AdDescriptor> getMethods() {
        List arrayList = new ArrayList<>(this.classData.getMethods());
        ClassDescriptor classDescriptor = this.parent;
        if (classDescriptor != null) {
            arrayList.addAll(classDescriptor.getMethods());
        }
        return arrayList;
    }

    /**
     * Returns the nearest definition, so a field here shadows a parent's field of the same name;
     * returns null when no level has it.
     */
    public final FieldInfo findField(String name) {
        ClassDescriptor classDescriptor = this;
        do {
            FieldInfo fieldInfo = (FieldInfo) classDescriptor.classData.getFieldMap().get(name);
            if (fieldInfo != null) {
                return fieldInfo;
            }
            classDescriptor = classDescriptor.parent;
        } while (classDescriptor != null);
        return null;
    }

    /**
     * Same nearest-first walk as findField, over the method map.
     */
    public final CommandHandler findMethod(String name) {
        ClassDescriptor classDescriptor = this;
        do {
            CommandHandler commandHandler = (CommandHandler) classDescriptor.classData.getMethodMap().get(name);
            if (commandHandler != null) {
                return commandHandler;
            }
            classDescriptor = classDescriptor.parent;
        } while (classDescriptor != null);
        return null;
    }

    /**
     * Keeps a skip counter across calls to matches, so reusing one instance carries the count over
     * from earlier methods.
     */
    static final class MethodMatcher {
        private MatchCriteria criteria;
        private int remaining;

        public final void setCriteria(MatchCriteria criteria) {
            this.criteria = criteria;
            // remaining counts how many passing methods are still to be skipped.
            this.remaining = criteria.getMaxCount();
        }

        public final MatchCriteria getCriteria() {
            return this.criteria;
        }

        // Skips the first getMaxCount() matching methods and accepts the ones after them.
        public final boolean matches(Method method) {
            // A method must carry every required modifier bit and no excluded bit, and its return
            // type must not be in the excluded set.
            if (this.criteria == null || (method.getModifiers() & this.criteria.getRequiredModifiers()) != this.criteria.getRequiredModifiers() || (method.getModifiers() & this.criteria.getExcludedModifiers()) != 0 || this.criteria.getExcludedReturnTypes().contains(method.getReturnType())) {
                return false;
            }
            Class<?>[] parameterTypes = method.getParameterTypes();
            // A parameter count of -1 turns this check off.
            if (this.criteria.getParameterCount() != -1 && this.criteria.getParameterCount() != parameterTypes.length) {
                return false;
            }
            List<Class> parameterTypes2 = this.criteria.getParameterTypes();
            if (parameterTypes2 != null) {
                // Parameter types must match exactly and in order; a subtype does not count as a
                // match.
                if (parameterTypes2.size() != parameterTypes.length) {
                    return false;
                }
                for (int i = 0; i < parameterTypes2.size(); i++) {
                    if (!parameterTypes2.get(i).equals(parameterTypes[i])) {
                        return false;
                    }
                }
            }
            // With the exact flag off, any assignable return type passes; for example, a criteria
            // type of Object accepts a method returning String.
            if (this.criteria.getReturnType() != null && (this.criteria.isExactReturnType() ? !method.getReturnType().equals(this.criteria.getReturnType()) : !this.criteria.getReturnType().isAssignableFrom(method.getReturnType()))) {
                return false;
            }
            // With getMaxCount 2, the first two passing methods arrive with remaining at 2 and
            // then 1 and are rejected; the third and later ones return true.
            int i2 = this.remaining;
            if (i2 == 0) {
                return true;
            }
            this.remaining = i2 - 1;
            return false;
        }
    }
}
