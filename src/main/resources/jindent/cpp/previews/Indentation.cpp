namespace previews {
class Indentation {
public:
int count;
  void run(int a, int b) {
    switch (a) {
    case 1: b++; break;
    default: b--;
    }
  }
};
}
