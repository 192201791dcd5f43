package app.table;

/**
 * Something a read GraphML element can be matched against.
 */
public interface Matchable {
}
