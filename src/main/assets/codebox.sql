CREATE TABLE coderecords (_id INTEGER PRIMARY KEY, program_name TEXT, program_summary TEXT, c_code TEXT, cpp_code TEXT, java_code TEXT, input TEXT, output TEXT);

INSERT INTO coderecords (program_name, program_summary, c_code, cpp_code, java_code, input, output) VALUES ('Factorial', 'Multiplies every number from 1 to n.', '#include <stdio.h>

/* Factorial of n by a loop */
int main() {
	int n, i;
	long fact = 1;
	scanf("%d", &n);
	for (i = 2; i <= n; i++)
		fact *= i;
	printf("%d! = %ld\n", n, fact);
	return 0;
}
', '', 'import java.util.Scanner;

public class Factorial {
	/* Factorial of n by a loop */
	public static void main(String[] args) {
		int n = new Scanner(System.in).nextInt();
		long fact = 1;
		for (int i = 2; i <= n; i++)
			fact *= i;
		System.out.println(n + "! = " + fact);
	}
}
', '5', '5! = 120');

INSERT INTO coderecords (program_name, program_summary, c_code, cpp_code, java_code, input, output) VALUES ('Fibonacci series', 'Prints the first n terms, each the sum of the two before it.', '#include <stdio.h>

int main() {
	int n, i, a = 0, b = 1, t;
	scanf("%d", &n);
	// print the first n terms
	for (i = 0; i < n; i++) {
		printf("%d ", a);
		t = a + b;
		a = b;
		b = t;
	}
	return 0;
}
', '', 'import java.util.Scanner;

public class Fibonacci {
	public static void main(String[] args) {
		int n = new Scanner(System.in).nextInt();
		long a = 0, b = 1, t;
		// print the first n terms
		for (int i = 0; i < n; i++) {
			System.out.print(a + " ");
			t = a + b;
			a = b;
			b = t;
		}
	}
}
', '7', '0 1 1 2 3 5 8');

INSERT INTO coderecords (program_name, program_summary, c_code, cpp_code, java_code, input, output) VALUES ('Reverse a string', 'Swaps characters from both ends towards the middle.', '#include <stdio.h>
#include <string.h>

int main() {
	char s[100], t;
	int i, n;
	scanf("%99s", s);
	n = strlen(s);
	/* swap the ends towards the middle */
	for (i = 0; i < n / 2; i++) {
		t = s[i];
		s[i] = s[n - 1 - i];
		s[n - 1 - i] = t;
	}
	printf("%s\n", s);
	return 0;
}
', '', 'import java.util.Scanner;

public class Reverse {
	public static void main(String[] args) {
		char[] s = new Scanner(System.in).next().toCharArray();
		// swap the ends towards the middle
		for (int i = 0, j = s.length - 1; i < j; i++, j--) {
			char t = s[i];
			s[i] = s[j];
			s[j] = t;
		}
		System.out.println(new String(s));
	}
}
', 'codebox', 'xobedoc');
