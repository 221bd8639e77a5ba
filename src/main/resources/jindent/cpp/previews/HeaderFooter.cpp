#include <stdio.h>

int value;
