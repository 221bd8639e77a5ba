class Separators {
    static int count;
    char *name;
public:
    Separators() { }
    void run() { }
    int get() { return count; }
};
