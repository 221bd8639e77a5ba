package jindent.java;

import jindent.formatter.Context;
import jindent.formatter.elements.InitializedSourceElement;
import jindent.formatter.elements.SourceElement;
import jindent.formatter.elements.SourceElementList;
import jindent.java.elements.ClassDecElement;
import jindent.java.elements.EnumDecElement;
import jindent.java.elements.InterfaceDecElement;
import jindent.message.WarningMessage;
import jindent.settings.sorter.SorterElement;

/**
 * Performs a sortation of Java-elements. What Java-elements will be sorted only depends on Jindent
 * user's settings.
 */
public class JavaSorter {
  /**
   * Each JavaSorter keeps its own sorter trees, built from its context's settings.
   */
  protected SorterElement typeDeclarationsSorter;
  protected SorterElement classInterfaceEnumDeclarationsSorter;

  protected Context context;

  /**
   * Initializes sorter. On the basis of the Jindent user's choices for what is to be sorted and
   * what not, the sorter-tree will be adjusted.
   * 
   * @param context Context the sorter belongs to.
   */
  public JavaSorter (Context context) {

    this.context = context;

    // The import and type trees are cloned before children are removed below; the
    // class/interface/enum tree is used as returned.
    SorterElement importDeclarationsSorter =
        (SorterElement) this.context.getSorterElement ("importDeclarationsSorter")
            .clone ();
    typeDeclarationsSorter =
        (SorterElement) this.context.getSorterElement ("typeDeclarationsSorter").clone ();
    classInterfaceEnumDeclarationsSorter =
        this.context.getSorterElement ("classInterfaceEnumDeclarationsSorter");

    // Delete from sorter-tree all that jindent-user does not want to sort.

    if (context.getBoolean ("sortTypeDeclarations") == false) {

      typeDeclarationsSorter.removeAllChildren ();
    }

    if (context.getBoolean ("sortImportDeclarations") == false) {

      ((SorterElement) importDeclarationsSorter.getFirstChild ()).removeAllChildren ();
    }

    if (context.getBoolean ("sortClassInterfaceEnumDeclarations") == false) {

      classInterfaceEnumDeclarationsSorter.removeAllChildren ();
    }

    // The import group goes in at index 0 of the type tree, so imports rank ahead of type
    // declarations. It is inserted even when import sorting is off, with its children removed.
    typeDeclarationsSorter.insert ((SorterElement) importDeclarationsSorter
        .getFirstChild (), 0);
  }

  /**
   * Sorts <em>sourceElementList</em> in place.
   * 
   * @param parentSorterElement the sorter's currently active parent-element. If
   *          <code>null</code>, then the type declarations are chosen for test if sortable or not.
   * @param sourceElementList place where sorted elements are stored.
   */
  public void sort (SourceElement parentSorterElement, SourceElementList sourceElementList) {

    // Returns before any element is flagged when all three options are off, so order and sorted
    // flags stay untouched.
    if (context.getBoolean ("sortTypeDeclarations") == false && context
        .getBoolean ("sortImportDeclarations") == false && context
        .getBoolean ("sortClassInterfaceEnumDeclarations") == false) {

      // Java-user does not want to sort anything

      return;
    }

    // null stands for the top level of the file; any other parent must be a class, interface or
    // enum declaration, or nothing is sorted.
    if (parentSorterElement == null) {

      // start with type-declarations

      sort (sourceElementList, typeDeclarationsSorter, context
          .getBoolean ("sortTypeDeclarations"));
    } else

    // Determine if a class-, interface- or enum-declaration contains sortable stuff

    if (parentSorterElement instanceof ClassDecElement ||
        parentSorterElement instanceof InterfaceDecElement ||
        parentSorterElement instanceof EnumDecElement) {

      sort (sourceElementList, classInterfaceEnumDeclarationsSorter, context
          .getBoolean ("sortClassInterfaceEnumDeclarations"));
    }
  }

  
  /**
   * Sorts a list of elements by given sorter.
   * 
   * @param sourceElementList	List which will be sorted.
   * @param sorterElement	Sorter that defines the order.
   * @param sortable	Value set as sorted-flag on the sortable elements.
   */
  private void sort (
      SourceElementList sourceElementList,
      SorterElement sorterElement,
      boolean sortable) {

    boolean isCaseSensitive = context.getBoolean ("useCaseSensitiveNameSorting");
    boolean isSortingTagFoundInListElements = false;

    int i, j;
    int oldIndex;
    SourceElement elemA, elemB;
    int compareResult;

    int listSize = sourceElementList.size ();

    // Insertion sort starting at 1. Each sortable element moves left past sortable elements that
    // compare as -1 against it. Elements it skips over without comparing shift right by one.
    for (i = 1; i < listSize; i++) {

      elemA = sourceElementList.getElement (i);

      if (elemA.isSortable () && elemA.isFormattingMode ()) {

        // Element 0 is flagged only when some later element is compared with it.
        elemA.setSorted (sortable);
        oldIndex = i;

        for (j = oldIndex - 1; j >= 0; j--) {

          elemB = sourceElementList.getElement (j);
          if (elemB.isSortable () && elemB.isFormattingMode ()) {

            elemB.setSorted (sortable);
            compareResult =
                SorterElement.compareElements (sorterElement, elemA, elemB, isCaseSensitive);

            // Stops at the first sortable neighbour that does not rank after elemA; a result of 0
            // breaks too, so equal elements keep their original order.
            if (compareResult != -1) {
              break;
            } else {
              sourceElementList.removeElementAt (oldIndex);
              sourceElementList.insertElementAt (elemA, j);
              oldIndex = j;
            }
          }
        }
      } else if (!elemA.isFormattingMode()) {
        
        // Elements outside formatting mode are never compared; they only cause the warning at the
        // end.
        isSortingTagFoundInListElements = true;
      }
    }
    
    // Second pass: a referencing element that stands before its definition is moved to just after
    // it. For example, reference at 2 and definition at 5: after the removal the definition is at
    // 4, and the reference is inserted at 5.
    for (i = 0; i < listSize; i++) {
      
      elemA = sourceElementList.getElement (i);
      if (elemA instanceof InitializedSourceElement) {
        
        InitializedSourceElement referencingElement = (InitializedSourceElement) elemA;
        if (referencingElement.isReferenced()) {
          
          SourceElement definition = (SourceElement) referencingElement.getReference();
          int indexOfReference = sourceElementList.getIndexOf(elemA);
          int indexOfDefinition = sourceElementList.getIndexOf(definition);
          if (indexOfReference < indexOfDefinition) {
            
            sourceElementList.removeElementAt (indexOfReference);
            sourceElementList.insertElementAt (elemA, indexOfDefinition);
            // Re-examines index i, which now holds the element that slid into the gap; the list
            // size is unchanged by remove plus insert.
            i --;
          }
        }
      }
    }
    
    if (isSortingTagFoundInListElements) {
      
      this.context.addMessage(new WarningMessage(context.getLanguage(), "You want Jindent to sort source code which contains at least one //J- comment. This may cause improper sorting results!", 3));
    }
  }
}
