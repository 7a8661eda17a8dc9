/*
 * Holds the MainPrimaryClickListener that opened a dialog, so dialog callbacks can reach its Main
 * activity through owner.main.
 */
package app.homework.search.ui;

import app.dialog.DialogHolder;

public class MainDialogHolder implements DialogHolder.DialogHolderCallback {

    public final MainPrimaryClickListener owner;

    public MainDialogHolder(MainPrimaryClickListener owner) {
        this.owner = owner;
    }

}
