package filter;

/**
 * A catalog filter category: content type, genre, country, dubbers, year or rating.
 */
public abstract class FilterType {
}
