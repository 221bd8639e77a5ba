int values[] = {1,2,3};
int sum(int a,int b) {
    int c=(a+b)*2;
    long l=(long)c;
    c+=values[0]>0?a:b;
    return sum(c,a)-1;
}
