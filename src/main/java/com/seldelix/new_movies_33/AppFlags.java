/*
 * Holds a single public boxed Boolean constant whose value is true.
 */
package com.seldelix.new_movies_33;

public final class AppFlags {
    public static final Boolean TRUE_VALUE = true;
}
