package app.database

import sql.RoomSql

/**
 * A SimpleSqlQuery can be used when no arguments need to be passed to the query.
 */
public class SimpleSqlQuery(
    private val query: String,
) : SwipeAction {

    /**
     * The second parameter is ignored; both constructors build the same query.
     */
    public constructor(query: String, @Suppress("UNUSED_PARAMETER") reserved: Int) : this(query)

    override fun getSql(): String = query

    override fun bind(statement: CollectSuspendLambda) {
        RoomSql.bindArgs(statement, null)
    }
}
