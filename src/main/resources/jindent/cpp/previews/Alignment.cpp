int a = 1; // first
const char *name = "n"; // second
static long total; // third
void set(int value, const char *text, long count) {
    a = value;
    name = text;
    total = count;
}
