/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.seldelix.new_movies_33.entitys;

public class TypeEntity  {
}
