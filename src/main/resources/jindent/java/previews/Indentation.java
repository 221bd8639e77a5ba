/**
 * Sample class indented unevenly, with a switch and a labeled loop break.
 */
public class Indentation {
int count;
    String name = "x";
  void run(int a, int b) {
    switch (a) {
    case 1: b++; break;
    default: b--;
    }
    label: for (int i = 0; i < b; i++) { if (i == a) break label; }
  }
}
