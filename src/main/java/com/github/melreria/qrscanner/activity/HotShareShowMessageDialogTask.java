/*
 * Delays a message dialog on HotShareActivity_. run passes name, value and extra in constructor
 * order, whatever order the fields are declared in.
 */
package com.github.melreria.qrscanner.activity;

class HotShareShowMessageDialogTask
    implements Runnable
{

    HotShareShowMessageDialogTask(HotShareActivity_ activity, String name, String value, String extra)
    {
        this.activity = activity;
        this.name = name;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void run()
    {
        HotShareActivity_.callSuperShowMessageDialog(activity, name, value, extra);
    }

    final HotShareActivity_ activity;
    final String extra;
    final String name;
    final String value;
}
