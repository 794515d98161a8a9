/*
 * Wraps a Cursor so that every read, move, observer, extras and notification-URI call goes
 * straight to the delegate and returns its value unchanged. The wrapper keeps no state of its own
 * beyond the two constructor properties, so position, counts and closed status always come from
 * the delegate. The only added behavior is in close(), which is also the only place the AutoCloser
 * is used. Releasing the AutoCloser reference therefore depends on the caller eventually calling
 * close().
 */
package valvovia

import android.content.ContentResolver
import android.database.CharArrayBuffer
import android.database.ContentObserver
import android.database.Cursor
import android.database.DataSetObserver
import android.net.Uri
import android.os.Bundle

import androidx.room.support.AutoCloser

/**
 * Delegating implementation of [Cursor] interface which handles automatically closing
 * database via the given [AutoCloser].
 *
 * Closing this cursor closes the delegate and then decrements the [AutoCloser]'s
 * reference count.
 */
class AutoCloseCursor(
    val delegate: Cursor,
    val autoCloser: AutoCloser,
) : Cursor {
    override fun moveToFirst(): Boolean {
        return delegate.moveToFirst()
    }

    override fun move(offset: Int): Boolean {
        return delegate.move(offset)
    }

    override fun getColumnNames(): Array<String?> {
        return delegate.columnNames
    }

    override fun getString(column: Int): String? {
        return delegate.getString(column)
    }

    override fun getNotificationUri(): Uri? {
        return delegate.notificationUri
    }

    override fun isAfterLast(): Boolean {
        return delegate.isAfterLast
    }

    override fun isBeforeFirst(): Boolean {
        return delegate.isBeforeFirst
    }

    override fun registerContentObserver(observer: ContentObserver?) {
        delegate.registerContentObserver(observer)
    }

    override fun registerDataSetObserver(observer: DataSetObserver?) {
        delegate.registerDataSetObserver(observer)
    }

    override fun unregisterContentObserver(observer: ContentObserver?) {
        delegate.unregisterContentObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {
        delegate.unregisterDataSetObserver(observer)
    }

    override fun respond(extras: Bundle?): Bundle? {
        return delegate.respond(extras)
    }

    /**
     * Deactivating only affects the delegate, so the AutoCloser reference stays held until close()
     * is called.
     */
    override fun deactivate() {
        delegate.deactivate()
    }

    override fun getType(column: Int): Int {
        return delegate.getType(column)
    }

    override fun getPosition(): Int {
        return delegate.position
    }

    override fun getCount(): Int {
        return delegate.count
    }

    override fun moveToLast(): Boolean {
        return delegate.moveToLast()
    }

    /**
     * This reports the delegate's state alone, so it turns true as soon as the delegate is closed,
     * even if the AutoCloser has not yet acted.
     */
    override fun isClosed(): Boolean {
        return delegate.isClosed
    }

    override fun getBlob(column: Int): ByteArray? {
        return delegate.getBlob(column)
    }

    override fun getColumnIndex(columnName: String?): Int {
        return delegate.getColumnIndex(columnName)
    }

    override fun isLast(): Boolean {
        return delegate.isLast
    }

    override fun getExtras(): Bundle? {
        return delegate.extras
    }

    override fun setExtras(extras: Bundle?) {
        delegate.setExtras(extras)
    }

    override fun isFirst(): Boolean {
        return delegate.isFirst
    }

    override fun setNotificationUri(cr: ContentResolver?, uri: Uri?) {
        delegate.setNotificationUri(cr, uri)
    }

    /**
     * The delegate call returns Unit, so returning it is equivalent to just calling it.
     */
    override fun copyStringToBuffer(column: Int, buffer: CharArrayBuffer?) {
        return delegate.copyStringToBuffer(column, buffer)
    }

    override fun moveToPosition(position: Int): Boolean {
        return delegate.moveToPosition(position)
    }

    override fun getColumnCount(): Int {
        return delegate.columnCount
    }

    override fun getLong(column: Int): Long {
        return delegate.getLong(column)
    }

    override fun isNull(column: Int): Boolean {
        return delegate.isNull(column)
    }

    override fun getColumnName(columnIndex: Int): String? {
        return delegate.getColumnName(columnIndex)
    }

    override fun getFloat(column: Int): Float {
        return delegate.getFloat(column)
    }

    override fun moveToPrevious(): Boolean {
        return delegate.moveToPrevious()
    }

    override fun getDouble(column: Int): Double {
        return delegate.getDouble(column)
    }

    override fun moveToNext(): Boolean {
        return delegate.moveToNext()
    }

    override fun getInt(column: Int): Int {
        return delegate.getInt(column)
    }

    override fun getColumnIndexOrThrow(columnName: String?): Int {
        return delegate.getColumnIndexOrThrow(columnName)
    }

    /**
     * Requerying happens entirely inside the delegate and does not change the AutoCloser's count.
     */
    override fun requery(): Boolean {
        return delegate.requery()
    }

    override fun getWantsAllOnMoveCalls(): Boolean {
        return delegate.wantsAllOnMoveCalls
    }

    override fun getShort(column: Int): Short {
        return delegate.getShort(column)
    }

    override fun close() {
        // The delegate is closed first so that the count cannot reach zero and let the AutoCloser
        // close the database while this cursor still has it open.
        delegate.close()
        // This runs on every call to close(), with no guard against a second call.
        autoCloser.decrementCountAndScheduleClose()
    }
}
