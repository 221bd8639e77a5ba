class Braces {
    enum Color { RED, GREEN };
    void run(int n) {
        try { if (n > 0) n--; else n++; } catch (...) { }
        while (n > 0) n--;
        for (int i = 0; i < n; i++) { }
    }
};
