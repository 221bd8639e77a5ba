class Sorting {
    void b() { }
public:
    void a() { }
    int x;
    Sorting() { }
};
