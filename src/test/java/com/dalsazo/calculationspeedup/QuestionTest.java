/*
 * Checks Question against a separate evaluator. For each level it draws 2000 questions, evaluates
 * each question's text and compares the result with getAnswer. It also records whether any
 * question had no X and whether any had one.
 */
package com.dalsazo.calculationspeedup;

import static org.junit.Assert.*;

import org.junit.Test;

public class QuestionTest {
    /** Reads a question as a player does: X before + and -, a leading - negates the number. */
    static int value(String question) {
        // Recursive descent over the question with spaces removed, where at is the shared read
        // position. number reads one digit only, and a minus is taken as a sign only where a
        // number starts. For example, "3X-2+4" gives a product of 3 times -2, which is -6, and
        // adding 4 gives -2.
        return new Object() {
            final String s = question.replace(" ", "");
            int at;

            int sum() {
                int v = product();
                while (at < s.length()) {
                    v += s.charAt(at++) == '+' ? product() : -product();
                }
                return v;
            }

            int product() {
                int v = number();
                while (at < s.length() && s.charAt(at) == 'X') {
                    at++;
                    v *= number();
                }
                return v;
            }

            int number() {
                if (s.charAt(at) == '-') {
                    at++;
                    return -number();
                }
                return s.charAt(at++) - '0';
            }
        }.sum();
    }

    @Test
    public void eachLevelsAnswerMatchesTheQuestionItShows() {
        for (String level : new String[]{"easy", "medium", "hard"}) {
            Question question = new Question(level);
            boolean sums = false, products = false;
            for (int i = 0; i < 2000; i++) {
                String text = question.setQuestion();
                assertEquals(text, value(text), question.getAnswer());
                sums |= !text.contains("X");
                products |= text.contains("X");
            }
            // Easy only adds and subtracts, hard always multiplies, medium does both.
            assertEquals(level, !level.equals("hard"), sums);
            assertEquals(level, !level.equals("easy"), products);
        }
    }
}
