#include <stdio.h>
class BlankLines {
    int a;
    int b;
public:
    void run() {
        int x = a; // comment
        if (x > b) { x = b; }
    }
    int get() { return a; }
};
