class Wrapping : public Base, public Serializable, public Cloneable, public Comparable, public Printable {
    int calculate(int a, const char *b, int c, void *d, void *e) { return a > 0 && c > 0 ? compute(a, b, c, d, e, 1234567) : 0; }
};
