package app.types

/** Empty marker interface carrying a type parameter. */
interface Marker<T>
