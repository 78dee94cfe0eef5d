package com.iolll.telvobex.niceutil;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.iolll.telvobex.ifunction.IFunction;
import com.velratro.tmc.utils.Utils;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Null-safe helpers for checking, defaulting, looping over and copying values.
 */
public class NiceUtil {

    /**
     * One shared Gson for copyAs; a single Gson instance can be used from several threads.
     */
    private static final Gson GSON = new Gson();

    /**
     * Empty means: null, a text of length 0, an empty collection, map or array, or a number equal
     * to 0 (an unset resource id or color).
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map) value).isEmpty();
        }
        if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        if (value instanceof Number) {
            // Compared as double, so 0, 0L, 0.0 and -0.0 all count as empty, while NaN does not.
            return ((Number) value).doubleValue() == 0;
        }
        // Any other object, including Boolean false, counts as not empty.
        return false;
    }

    /**
     * True when any of the values is empty (see isEmpty(Object)), or when none are given.
     */
    public static boolean isEmpty(Object... values) {
        if (values == null || values.length == 0) {
            return true;
        }
        for (Object value : values) {
            if (isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when none of the values is null.
     */
    public static boolean isNotNull(Object... values) {
        if (values == null) {
            return false;
        }
        // With no values the loop does not run and the answer is true.
        for (Object value : values) {
            if (value == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * The text, or "" when it is null.
     */
    public static String defaultString(String value) {
        return value == null ? "" : value;
    }

    /**
     * The text, or the default when it is null or empty.
     */
    public static String defaultString(String value, String defaultValue) {
        // Empty text counts as missing here, unlike defaultString(value), which keeps "".
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * The flag, or false when it is null.
     */
    public static boolean defaultValue(Boolean value) {
        return value != null && value;
    }

    /**
     * The last two characters of a name (the whole name when shorter), as shown in a round
     * avatar; "" for null.
     */
    public static String get2String(String name) {
        if (name == null) {
            return "";
        }
        // Trimmed first, so surrounding spaces never land in the two characters. For example,
        // "abcd " gives "cd".
        String trimmed = name.trim();
        return trimmed.length() <= 2 ? trimmed : trimmed.substring(trimmed.length() - 2);
    }

    public static <T> void forEach(Collection<T> list, IFunction.Run<T> run) {
        if (list == null) {
            return;
        }
        for (T t : list) {
            run.run(t);
        }
    }

    public static <T> void forEach(IFunction.Run<T> run, Collection<T> list) {
        // The same loop with the arguments swapped, for call sites that put the step first.
        forEach(list, run);
    }

    /**
     * True when the function returns true for any element.
     */
    public static <T> boolean forEachR(List<T> list, IFunction.RunR<T, Boolean> runR) {
        if (list == null) {
            return false;
        }
        for (T t : list) {
            Boolean result = runR.run(t);
            // A null result counts as false, and the loop stops at the first true.
            if (result != null && result) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs over the elements from index start to index end, both included, within the list.
     */
    public static <T> void forEachStartAndEnd(List<T> list, int start, int end, IFunction.Run<T> run) {
        if (list == null) {
            return;
        }
        // A start below 0 is raised to 0, and an end past the list is cut off; start > end runs
        // nothing. For example, with size 5, start -2 and end 9, indexes 0 to 4 are visited.
        for (int i = Math.max(0, start); i <= end && i < list.size(); i++) {
            run.run(list.get(i));
        }
    }

    /**
     * A new list of what the function returns for each element, in order.
     */
    public static <T> ArrayList<T> forEachApply(List<T> list, IFunction.Apply<T> apply) {
        if (list == null) {
            // Null in gives null out; arrayListOfAccord and mapToList return an empty list
            // instead.
            return null;
        }
        ArrayList<T> result = new ArrayList<>(list.size());
        for (T t : list) {
            result.add(apply.apply(t));
        }
        return result;
    }

    /**
     * A new list of the elements the function accepts, in order.
     */
    public static <T> ArrayList<T> arrayListOfAccord(List<T> list, IFunction.RunR<T, Boolean> accord) {
        ArrayList<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (T t : list) {
            Boolean accepted = accord.run(t);
            if (accepted != null && accepted) {
                result.add(t);
            }
        }
        return result;
    }

    /**
     * The map's values, in the map's order.
     */
    public static <K, V> ArrayList<V> mapToList(Map<K, V> map) {
        // Copies the values, so later changes to the map do not show in the list.
        return map == null ? new ArrayList<V>() : new ArrayList<>(map.values());
    }

    /**
     * A new instance made with the class's no-argument constructor, or null when it cannot be
     * made.
     */
    public static <T> T newTClass(Class<T> tClass) {
        if (tClass == null) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor. An interface, an abstract class or a
            // class without one gives null.
            return tClass.newInstance();
        } catch (InstantiationException | IllegalAccessException | RuntimeException e) {
            return null;
        }
    }

    /**
     * A deep copy of the object as an instance of the given class (a subclass, superclass or
     * look-alike), made by writing it to JSON and reading it back.
     */
    public static <T> T copyAs(Object source, Class<T> tClass) {
        // Only what Gson writes is copied: fields are matched by name, transient fields are left
        // at their defaults, and a null source gives null.
        return GSON.fromJson(GSON.toJson(source), tClass);
    }

    /**
     * True when the text is a date in that pattern (strictly, so "2020-13-01" is not).
     */
    public static boolean isValidDate(String date, String pattern) {
        if (date == null || pattern == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Strict parsing rejects out-of-range fields instead of rolling them over into the next
        // month or year.
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * The index range of count elements beginning at start, as {first, last + 1}.
     */
    public static int[] getRange(int start, int count) {
        // For example, getRange(3, 2) is {3, 5}, which covers indexes 3 and 4.
        return new int[]{start, start + count};
    }

    /**
     * Removes the elements whose index falls in the range from getRange.
     */
    public static void remove(Iterator<?> iterator, int[] range) {
        // Walks the whole iterator and counts every element, so indexes match the positions before
        // any removal.
        int index = 0;
        while (iterator.hasNext()) {
            iterator.next();
            if (index >= range[0] && index < range[1]) {
                iterator.remove();
            }
            index++;
        }
    }

    /**
     * A filter step: passes (true) when the value is not empty; otherwise shows the message, if
     * any, and fails.
     */
    public static boolean hFilter(Object value, String msg) {
        return handleFilter(isEmpty(value), msg);
    }

    /**
     * A filter step on a condition that marks bad input: passes when it is false; otherwise shows
     * the message, if any, and fails.
     */
    public static boolean hFilter(boolean isBad, String msg) {
        return handleFilter(isBad, msg);
    }

    public static boolean handleFilter(boolean isBad, String msg) {
        // The toast shows only for bad input that has a message; the answer is the same with or
        // without one.
        if (isBad && !TextUtils.isEmpty(msg)) {
            Utils.toast(msg);
        }
        return !isBad;
    }

    /**
     * One stream item that carries the two values together, for filter chains that check both.
     */
    public static <T1, T2> Observable<IOZip<T1, T2>> just(T1 t1, T2 t2) {
        // Emits the pair once and then completes.
        return Observable.just(new IOZip<>(t1, t2));
    }

    /**
     * A pair of values.
     */
    public static class IOZip<T1, T2> {
        public T1 t1;
        public T2 t2;

        public IOZip(T1 t1, T2 t2) {
            this.t1 = t1;
            this.t2 = t2;
        }
    }
}
