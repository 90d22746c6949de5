/*
 * Removes the deleted bookmark from the adapter's list by its stored position, then tells the
 * adapter to redraw.
 */
package com.example.sultanateusmainabook;

class RemoveBookmarkTask implements Runnable{

    final ConfirmDeleteListener confirm;

    RemoveBookmarkTask(ConfirmDeleteListener confirm) {
        this.confirm = confirm;
    }

    @Override
    public void run() {
        confirm.listener.adapter.bookmarks.remove(confirm.listener.position);
        confirm.listener.adapter.notifyDataSetChanged();
    }
}
