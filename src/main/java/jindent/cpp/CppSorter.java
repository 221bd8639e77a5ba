/*
 * Keeps the context it is given; sort has an empty body and changes neither the block nor the
 * list.
 */
package jindent.cpp;

import jindent.formatter.Context;
import jindent.formatter.elements.SourceElement;
import jindent.formatter.elements.SourceElementList;

public class CppSorter {

    protected Context context;

    public CppSorter(Context context) {
        this.context = context;
    }

    public void sort(SourceElement block, SourceElementList elist) {
    }

}
