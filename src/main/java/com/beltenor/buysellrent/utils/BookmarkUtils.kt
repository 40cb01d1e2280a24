/*
 * Keeps the set of bookmarked listing ids in local Paper storage under one key, and keeps it in
 * step with the bookmark server calls. The add, remove and check helpers all read that stored list
 * and write the whole list back after a change. The server sync merges remote ids into the local
 * list. The toggle methods send the request first; only when the callback reports the outcome do
 * they update the local list, swap the star icon and, in one overload, drop the row from the list
 * adapter.
 */
package com.beltenor.buysellrent.utils

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.view.adapters.MyPropertiesAdapter
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel
import com.beltenor.starcore.calls.ApiBookmark
import com.beltenor.starcore.models.bookmarkids.BookmarkIdsResponse
import io.paperdb.Paper

class BookmarkUtils {
    companion object {

        /**
         * Returns the stored list, or a fresh empty list when nothing is stored or the stored list
         * is empty. Changes to the returned list last only once they are written back under the
         * same key.
         */
        fun getBookmarkIds(): ArrayList<String> {
            val mIds: ArrayList<String>? =
                Paper.book().read("bookmarkid")
            return if (mIds != null && mIds.isNotEmpty()) {
                mIds
            } else {
                arrayListOf()
            }
        }

        fun clearBookmarks() {
            Paper.book().write("bookmarkid", arrayListOf<String>())
        }

        /**
         * Does a read, then a change, then a write. An empty id, or one already present, leaves
         * storage untouched, so addBookmark alone never stores a duplicate.
         */
        fun addBookmark(mId: String) {
            val mResults = getBookmarkIds()
            if (mId.isNotEmpty() && mResults.contains(mId).not()) {
                mResults.add(mId)
                Paper.book().write("bookmarkid", mResults)
            }
        }

        /**
         * remove() drops only the first matching entry; an empty or absent id causes no write.
         */
        fun removeBookmark(mId: String) {
            val mResults = getBookmarkIds()
            if (mId.isNotEmpty() && mResults.contains(mId)) {
                mResults.remove(mId)
                Paper.book().write("bookmarkid", mResults)
            }
        }

        /**
         * Replaces the stored list as given, with no empty-id or duplicate filtering.
         */
        fun setBookmarkIdsList(bookmarkArrays: ArrayList<String>) {
            Paper.book().write("bookmarkid", bookmarkArrays)
        }

        fun initBookmarkedIds() {
            val mResults: ArrayList<String> = arrayListOf()
            Paper.book().write("bookmarkid", mResults)
        }

        /**
         * A missing or empty stored list gives false; otherwise the result is a plain membership
         * test against the stored ids.
         */
        fun isBookmarked(mId: String): Boolean {
            val mResults = Paper.book().read<ArrayList<String>>("bookmarkid")

            if (mResults.isNullOrEmpty()) {
                return false
            } else {

                val mProp: ArrayList<String>? =
                    Paper.book().read("bookmarkid")
                return (mProp as ArrayList<String>).contains(mId)
            }
        }

        /**
         * Merges the server's ids into the local list through addBookmark and does not clear it
         * first, so local ids absent on the server remain. Each id goes through toInt() and back
         * to a string before storing. On failure nothing changes.
         */
        fun getAllBookmarkedIds(activity: Activity) {
            ApiBookmark.getInstance()
                .getBookmarkIds(true, activity, object : ApiBookmark.BookmarkIdsCallBack {
                    override fun onBookmarkIdsSuccess(bookmarkList: BookmarkIdsResponse) {

                        bookmarkList.data.forEach {
                            val id = it.toInt()
                            addBookmark(id.toString())
                        }
                    }

                    override fun onBookmarkIdsFailed() {

                    }
                })
        }

        /**
         * mType 1 calls the new-property endpoint and 2 the standard one; any other value sends no
         * request. Local storage and the icon change only inside the success callback, so a true
         * result stores the id with a filled icon and false removes it with the outline icon.
         */
        fun doBookmark(
            activity: Activity,
            mId: String,
            mImage: ImageView,
            mType: Int
        ) {
            when (mType) {
                1 -> {
                    ApiBookmark.getInstance().doBookMarkNewProperty(
                        false,
                        activity,
                        mId,
                        object : ApiBookmark.BookMarkCallBack {
                            override fun onBookmarkSuccess(bookmarked: Boolean) {
                                if (bookmarked) {

                                    addBookmark(mId)
                                    mImage.setImageResource(R.drawable.ic_bookmark_filled)
                                } else {

                                    removeBookmark(mId)
                                    mImage.setImageResource(R.drawable.ic_star_border_blue)
                                }
                            }
                        })
                }
                2 -> {
                    ApiBookmark.getInstance().doBookMark(
                        false,
                        activity,
                        mId,
                        object : ApiBookmark.BookMarkCallBack {
                            override fun onBookmarkSuccess(bookmarked: Boolean) {
                                if (bookmarked) {

                                    addBookmark(mId)
                                    mImage.setImageResource(R.drawable.ic_bookmark_filled)
                                } else {

                                    removeBookmark(mId)
                                    mImage.setImageResource(R.drawable.ic_star_border_blue)
                                }
                            }
                        })
                }
            }
        }

        /**
         * Works like the overload above, but on an unbookmark it also removes mView from the
         * adapter.
         */
        fun doBookmark(
            activity: Activity,
            mId: String,
            mImage: ImageView,
            mType: Int,
            mRecycler: RecyclerView,
            mView: PropertyThumbnailViewModel
        ) {
            when (mType) {
                1 -> {
                    ApiBookmark.getInstance().doBookMarkNewProperty(
                        false,
                        activity,
                        mId,
                        object : ApiBookmark.BookMarkCallBack {
                            override fun onBookmarkSuccess(bookmarked: Boolean) {
                                if (bookmarked) {

                                    addBookmark(mId)
                                    mImage.setImageResource(R.drawable.ic_bookmark_filled)
                                } else {

                                    // The cast throws ClassCastException if the RecyclerView holds
                                    // any adapter other than MyPropertiesAdapter. The row is
                                    // removed before the local id is.
                                    val mAdapter =
                                        mRecycler.adapter as MyPropertiesAdapter
                                    mAdapter.removeItem(mView)
                                    removeBookmark(mId)
                                    mImage.setImageResource(R.drawable.ic_star_border_blue)
                                }
                            }
                        })
                }
                2 -> {
                    ApiBookmark.getInstance().doBookMark(
                        false,
                        activity,
                        mId,
                        object : ApiBookmark.BookMarkCallBack {
                            override fun onBookmarkSuccess(bookmarked: Boolean) {
                                if (bookmarked) {

                                    addBookmark(mId)
                                    mImage.setImageResource(R.drawable.ic_bookmark_filled)
                                } else {

                                    val mAdapter =
                                        mRecycler.adapter as MyPropertiesAdapter
                                    mAdapter.removeItem(mView)
                                    removeBookmark(mId)
                                    mImage.setImageResource(R.drawable.ic_star_border_blue)
                                }
                            }
                        })
                }
            }
        }
    }
}
