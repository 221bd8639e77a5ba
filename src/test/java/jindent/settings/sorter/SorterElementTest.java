/*
 * Tests SorterElement.compareElements with the default sorters. The import sorter puts
 * java.util.List before org.junit.Test but after java.io.File, and gives 0 for an element compared
 * with itself. The member sorter ranks a field before a method and a public field before one with
 * no modifier. Once the import sorter's first child has no children, its comparisons return 0.
 */
package jindent.settings.sorter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import jindent.JindentSystem;
import jindent.formatter.Modifier;
import jindent.formatter.elements.SourceElement;
import jindent.java.elements.FieldDecElement;
import jindent.java.elements.ImportDecElement;
import jindent.java.elements.MethodDecElement;

class SorterElementTest {

  private static ImportDecElement importOf(String name) {
    ImportDecElement element = new ImportDecElement();
    element.setName(name);
    return element;
  }

  private static int compare(SorterElement sorter, SourceElement a, SourceElement b) {
    return SorterElement.compareElements(sorter, a, b, true);
  }

  @Test
  void defaultSortersOrderByKindGroupAndName() {
    SorterElement imports = JindentSystem.getDefaultJindentSettings().getSorterElement("java.importDeclarationsSorter");
    ImportDecElement list = importOf("java.util.List");
    ImportDecElement file = importOf("java.io.File");
    ImportDecElement test = importOf("org.junit.Test");
    // List before Test gives -1, and List after File gives 1, so java.io sorts ahead of java.util.
    assertEquals(-1, compare(imports, list, test));
    assertEquals(1, compare(imports, list, file));
    assertEquals(0, compare(imports, list, list));

    SorterElement members = JindentSystem.getDefaultJindentSettings().getSorterElement("java.classInterfaceEnumDeclarationsSorter");
    FieldDecElement field = new FieldDecElement();
    field.setModifier(new Modifier());
    FieldDecElement publicField = new FieldDecElement();
    publicField.setModifier(new Modifier());
    publicField.getModifier().add(Modifier.PUBLIC);
    assertEquals(-1, compare(members, field, new MethodDecElement()));
    // A field with no modifier compares as greater than a public field, so public fields go first.
    assertEquals(1, compare(members, field, publicField));

    // sorting switched off: the sorter's children are removed
    ((SorterElement) imports.getFirstChild()).removeAllChildren();
    // With no criteria left under the first child, two different imports compare as equal.
    assertEquals(0, compare(imports, list, test));
  }
}
