/*
 * Delays showing a loading dialog on HistoryActivity_: the constructor snapshots the arguments,
 * and run forwards them unchanged.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Captures title, message and two flags; this class only passes them through, in this order, to
 * HistoryActivity_.
 */
class HistoryShowLoadingTask
    implements Runnable
{

    final HistoryActivity_ activity;
    final String title;
    final String message;
    /**
     * The two flags keep their positions from constructor to call, so swapping them at
     * construction swaps their meaning in the forwarded call.
     */
    final boolean flagOne;
    final boolean flagTwo;

    HistoryShowLoadingTask(HistoryActivity_ activity, String title, String message, boolean flagOne, boolean flagTwo)
    {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public void run()
    {
        HistoryActivity_.callSuperShowLoadingDialog(activity, title, message, flagOne, flagTwo);
    }
}
