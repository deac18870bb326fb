package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A form field as shown: its definition, the view that holds its value, and a spinner's options. */
public final class FormField {
    public CatalogEntry definition;
    public View view;
    /**
     * A raw list, so each element has to be cast when it is read.
     */
    public ArrayList options;

    public FormField(CatalogEntry definition, View view, ArrayList options) {
        this.definition = definition;
        this.view = view;
        this.options = options;
    }
}
