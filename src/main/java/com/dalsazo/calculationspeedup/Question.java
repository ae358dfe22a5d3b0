package com.dalsazo.calculationspeedup;

import java.util.Random;

/**
 * Builds one random integer expression for a level. It keeps the latest text and answer in fields,
 * so setQuestion must run before getAnswer.
 */
public class Question {
    String question,level;
    int answer;
     /**
      * Stores the level only. A null level fails later, at the first equals call in setQuestion.
      */
     public Question(String level){
         this.level=level;

     }
     /**
      * Draws fresh numbers on every call, overwrites both question and answer in every branch, and
      * returns the text. "easy" and "medium" match case-sensitively, and any other level takes the
      * last branch.
      */
     public String setQuestion(){


         Random r=new Random();
         // nextInt(2) gives 0 or 1, so this is 2 or 3. It chooses two or three terms for easy, and
         // addition or the mixed forms for medium.
         int a_terms_2_3=r.nextInt(2)+2;
         // Either 3 or 4, and read only in the last branch. 3 picks a triple product, and 4 picks
         // the d X a ± b X c form.
         int a_terms_3_4=r.nextInt(2)+3;
         // Operands run from 1 to 9 and are never zero, so no product collapses to zero.
         int a_num1=r.nextInt(9)+1;
         int a_num2=r.nextInt(9)+1;
         int a_num3=r.nextInt(9)+1;
         int a_num4=r.nextInt(9)+1;
         // nextInt() can be negative, so %2 yields -1, 0 or 1. Only 0 takes the positive branch,
         // and 1 and -1 both take the negative one, giving about even odds.
         int a_sign1=r.nextInt()%2;
         int a_sign2=r.nextInt()%2;
         int a_sign3=r.nextInt()%2;
         // Read only in the last branch, where it sets the sign of a_num4.
         int a_sign4=r.nextInt()%2;

/*----------------------------------------------EASY----------------------------------------------------*/
        if(level.equals("easy")){
            //All small Terms
            if(a_terms_2_3==2){
                // small 2 Terms
                if(a_sign1==0){
                    // A is Positive
                    if(a_sign2==0){
                        // a + b

                        question=a_num1+" + "+a_num2;
                        // The text and the arithmetic must match term by term. The answer uses
                        // Java's own precedence, which is also how the shown text reads.
                        answer=a_num1+a_num2;

                    }
                    else{
                        // a-b

                        question=a_num1+" - "+a_num2;
                        // Example: 3 - 7 gives -4.
                        answer=a_num1-a_num2;

                    }
                }
                else {
                    // A is Negative
                    if(a_sign2==0){
                        // -a+ b
                        question="- "+a_num1+" + "+a_num2;
                        // Easy negative leads are shown as "- " with a space. Example: - 4 + 9
                        // gives 5.
                        answer=-a_num1+a_num2;


                    }
                    else{
                        //-a-b
                        question="- "+a_num1+" - "+a_num2;
                        // The two-term easy range is -18 to 18. Here -9 - 9 gives the minimum,
                        // -18.
                        answer=-a_num1-a_num2;

                    }
                }
            }
            else {
                //3 Terms
                if(a_sign1==0){
                    // A is Positive
                    if(a_sign2==0){
                        // A is positive .B is positive

                        if(a_sign3==0){
                            // a + b + c
                            question=a_num1+" + "+a_num2+" + "+a_num3;
                            // The three-term easy range is -27 to 27. Example: 9 + 9 + 9 gives 27.
                            answer=a_num1+a_num2+a_num3;

                        }
                        else{
                            // a + b - c
                            question=a_num1+" + "+a_num2+" - "+a_num3;
                            answer=a_num1+a_num2-a_num3;

                        }
                    }
                    else{
                        // A is positive B is negative
                        if(a_sign3==0){
                            // a - b + c
                            question=a_num1+" - "+a_num2+" + "+a_num3;
                            answer=a_num1-a_num2+a_num3;

                        }
                        else{
                            // a - b - c
                            question=a_num1+" - "+a_num2+" - "+a_num3;
                            // Example: 2 - 8 - 5 gives -11.
                            answer=a_num1-a_num2-a_num3;

                        }
                    }

                }
                else{
                    // A is Negative
                    if(a_sign2==0){
                        //A is Negative B is positive
                        if(a_sign3==0){
                            // -a + b + c
                            question="- "+a_num1+" + "+a_num2+" + "+a_num3;
                            answer=-a_num1+a_num2+a_num3;

                        }
                        else{
                            // -a + b - c
                            question="- "+a_num1+" + "+a_num2+" - "+a_num3;
                            answer=-a_num1+a_num2-a_num3;

                        }
                    }
                    else{
                        //A is Negative B is Negative
                        if(a_sign3==0){
                            // -a - b + c
                            question="- "+a_num1+" - "+a_num2+" + "+a_num3;
                            answer=-a_num1-a_num2+a_num3;

                        }
                        else{
                            // -a - b - c
                            question="- "+a_num1+" - "+a_num2+" - "+a_num3;
                            // Example: - 9 - 9 - 9 gives -27, the easy minimum.
                            answer=-a_num1-a_num2-a_num3;

                        }
                    }

                }
            }

        }
        /*-----------------------------------------------------------------------------------------*/

        else if(level.equals("medium")){
            //2 Terms
            if(a_terms_2_3==2){
                // A separate draw from the signs, again -1, 0 or 1. 0 means addition, and the rest
                // means multiplication, about half each.
                if(r.nextInt()%2==0){
                    //It's Add the two small Term

                    // small 2 Terms
                    if(a_sign1==0){
                        // A is Positive
                        if(a_sign2==0){
                            // a + b

                            question=a_num1+" + "+a_num2;
                            answer=a_num1+a_num2;

                        }
                        else{
                            // a-b

                            question=a_num1+" - "+a_num2;
                            answer=a_num1-a_num2;

                        }
                    }
                    else {
                        // A is Negative
                        if(a_sign2==0){
                            // -a+ b
                            question="- "+a_num1+" + "+a_num2;
                            answer=-a_num1+a_num2;


                        }
                        else{
                            //-a-b
                            question="- "+a_num1+" - "+a_num2;
                            answer=-a_num1-a_num2;

                        }
                    }
                }
                else{
                    // Its Multiply Two Term

                    if(a_sign1==0){
                        // A is Positive
                        if(a_sign2==0){
                            // a X b

                            question=a_num1+" X "+a_num2;
                            answer=a_num1*a_num2;

                        }
                        else{
                            // a X -b

                            question=a_num1+" X -"+a_num2;
                            // Unary minus binds tighter than *, so this is a × (-b). Example: 4 X
                            // -6 gives -24.
                            answer=a_num1*-a_num2;

                        }
                    }
                    else {
                        // A is Negative
                        if(a_sign2==0){
                            // -a X b
                            question="-"+a_num1+" X "+a_num2;
                            // Medium negative leads are shown as "-" with no space. Example: -3 X
                            // 5 gives -15.
                            answer=-a_num1*a_num2;


                        }
                        else{
                            //-a X -b
                            question="-"+a_num1+" X -"+a_num2;
                            // Two negatives give a positive. Example: -3 X -7 gives 21.
                            answer=-a_num1*-a_num2;

                        }
                    }
                }
            }

                /*-------------------------------------------------------------------------------*/
            //3 Terms
            else{

                // Each is -1, 0 or 1. Together they choose among all addition, a ± b X c, a X b ±
                // c and a triple product.
                int a_operation_add_mul1=r.nextInt()%2;
                int a_operation_add_mul2=r.nextInt()%2;

                // add_mul1 of 0 keeps a as an added term. add_mul2 then picks all addition when it
                // is 0, or b X c otherwise.
                if(a_operation_add_mul1==0){
                    // (a & b) & c
                    if(a_operation_add_mul2==0){
                        // ( a&b) are operate in add

                        if(a_sign1==0){
                            // A is Positive
                            if(a_sign2==0){
                                // A is positive .B is positive

                                if(a_sign3==0){
                                    // a + b + c
                                    question=a_num1+" + "+a_num2+" + "+a_num3;
                                    answer=a_num1+a_num2+a_num3;

                                }
                                else{
                                    // a + b - c
                                    question=a_num1+" + "+a_num2+" - "+a_num3;
                                    answer=a_num1+a_num2-a_num3;

                                }
                            }
                            else{
                                // A is positive B is negative
                                if(a_sign3==0){
                                    // a - b + c
                                    question=a_num1+" - "+a_num2+" + "+a_num3;
                                    answer=a_num1-a_num2+a_num3;

                                }
                                else{
                                    // a - b - c
                                    question=a_num1+" - "+a_num2+" - "+a_num3;
                                    answer=a_num1-a_num2-a_num3;

                                }
                            }

                        }
                        else{
                            // A is Negative
                            if(a_sign2==0){
                                //A is Negative B is positive
                                if(a_sign3==0){
                                    // -a + b + c
                                    question="- "+a_num1+" + "+a_num2+" + "+a_num3;
                                    answer=-a_num1+a_num2+a_num3;

                                }
                                else{
                                    // -a + b - c
                                    question="- "+a_num1+" + "+a_num2+" - "+a_num3;
                                    answer=-a_num1+a_num2-a_num3;

                                }
                            }
                            else{
                                //A is Negative B is Negative
                                if(a_sign3==0){
                                    // -a - b + c
                                    question="- "+a_num1+" - "+a_num2+" + "+a_num3;
                                    answer=-a_num1-a_num2+a_num3;

                                }
                                else{
                                    // -a - b - c
                                    question="- "+a_num1+" - "+a_num2+" - "+a_num3;
                                    answer=-a_num1-a_num2-a_num3;

                                }
                            }

                        }

                    }
                    else {
                        // ( b&c) are operate in multipulcation
                        if(a_sign1==0){
                            // A is Positive
                            if(a_sign2==0){
                                // A is positive .B is positive

                                if(a_sign3==0){
                                    // a + b X c

                                    question=a_num1+" + "+a_num2+" X "+a_num3;
                                    // Multiplication binds first, as the text reads. Example: 2 +
                                    // 3 X 4 gives 14, not 20.
                                    answer=a_num1+a_num2*a_num3;

                                }
                                else{
                                    // a + b X -c
                                    question=a_num1+" + "+a_num2+" X -"+a_num3;
                                    // Example: 5 + 2 X -3 gives -1.
                                    answer=a_num1+a_num2*-a_num3;

                                }
                            }
                            else{
                                // A is positive B is negative
                                if(a_sign3==0){
                                    //  a - b X  c
                                    question=a_num1+" - "+a_num2+" X "+a_num3;
                                    // Example: 9 - 2 X 6 gives -3.
                                    answer=a_num1-a_num2*a_num3;

                                }
                                else{
                                    //  a - b X -c
                                    question=a_num1+" - "+a_num2+" X -"+a_num3;
                                    // Subtracting a negative product adds it. Example: 6 - 2 X -3
                                    // gives 12.
                                    answer=a_num1-a_num2*-a_num3;

                                }
                            }

                        }
                        else{
                            // A is Negative
                            if(a_sign2==0){
                                //A is Negative B is positive
                                if(a_sign3==0){
                                    // -a + b X c
                                    question="-"+a_num1+" + "+a_num2+" X "+a_num3;
                                    // Example: -8 + 3 X 4 gives 4.
                                    answer=-a_num1+a_num2*a_num3;

                                }
                                else{
                                    // -a + b X -c
                                    question="-"+a_num1+" + "+a_num2+" X -"+a_num3;
                                    answer=-a_num1+a_num2*-a_num3;

                                }
                            }
                            else{
                                //A is Negative B is Negative
                                if(a_sign3==0){
                                    // -a - b X c
                                    question="-"+a_num1+" - "+a_num2+" X "+a_num3;
                                    answer=-a_num1-a_num2*a_num3;

                                }
                                else{
                                    // -a - b X -c
                                    question="-"+a_num1+" - "+a_num2+" X -"+a_num3;
                                    // Example: -5 - 2 X -4 gives 3.
                                    answer=-a_num1-a_num2*-a_num3;

                                }
                            }

                        }

                    }
                }
                else{
                    // A nonzero add_mul1 makes a X b the first product. add_mul2 then adds c when
                    // it is 0, or multiplies it in otherwise.
                    if(a_operation_add_mul2==0){
                        // a&b are operate in multipulcation, then c is added
                        if(a_sign1==0){
                            // A is Positive
                            if(a_sign2==0){
                                // A is positive .B is positive

                                if(a_sign3==0){
                                    // a X b + c
                                    question=a_num1+" X "+a_num2+" + "+a_num3;
                                    // Example: 7 X 8 + 9 gives 65.
                                    answer=a_num1*a_num2+a_num3;

                                }
                                else{
                                    // a X b - c
                                    question=a_num1+" X "+a_num2+" - "+a_num3;
                                    answer=a_num1*a_num2-a_num3;

                                }
                            }
                            else{
                                // A is positive B is negative
                                if(a_sign3==0){
                                    //  a X -b + c
                                    question=a_num1+" X -"+a_num2+" + "+a_num3;
                                    // Example: 3 X -4 + 5 gives -7.
                                    answer=a_num1*-a_num2+a_num3;

                                }
                                else{
                                    //  a X -b - c
                                    question=a_num1+" X -"+a_num2+" - "+a_num3;
                                    answer=a_num1*-a_num2-a_num3;

                                }
                            }

                        }
                        else{
                            // A is Negative
                            if(a_sign2==0){
                                //A is Negative B is positive
                                if(a_sign3==0){
                                    // -a X b + c
                                    question="-"+a_num1+" X "+a_num2+" + "+a_num3;
                                    answer=-a_num1*a_num2+a_num3;

                                }
                                else{
                                    // -a X b - c
                                    question="-"+a_num1+" X "+a_num2+" - "+a_num3;
                                    answer=-a_num1*a_num2-a_num3;

                                }
                            }
                            else{
                                //A is Negative B is Negative
                                if(a_sign3==0){
                                    // -a X -b + c
                                    question="-"+a_num1+" X -"+a_num2+" + "+a_num3;
                                    // Example: -6 X -2 + 1 gives 13.
                                    answer=-a_num1*-a_num2+a_num3;

                                }
                                else{
                                    // -a X -b - c
                                    question="-"+a_num1+" X -"+a_num2+" - "+a_num3;
                                    // Example: -9 X -9 - 1 gives 80.
                                    answer=-a_num1*-a_num2-a_num3;

                                }
                            }

                        }


                    }
                    else {
                        // all are Multipulcation
                        if(a_sign1==0){
                            // A is Positive
                            if(a_sign2==0){
                                // A is positive .B is positive

                                if(a_sign3==0){
                                    // a X b X c
                                    question=a_num1+" X "+a_num2+" X "+a_num3;
                                    // Triple products reach up to 729 in size, which is far inside
                                    // int range.
                                    answer=a_num1*a_num2*a_num3;

                                }
                                else{
                                    // a X b X -c
                                    question=a_num1+" X "+a_num2+" X -"+a_num3;
                                    answer=a_num1*a_num2*-a_num3;

                                }
                            }
                            else{
                                // A is positive B is negative
                                if(a_sign3==0){
                                    // a X -b X c
                                    question=a_num1+" X -"+a_num2+" X "+a_num3;
                                    // Example: 2 X -3 X 4 gives -24.
                                    answer=a_num1*-a_num2*a_num3;
                                }
                                else{
                                    // a X -b X -c
                                    question=a_num1+" X -"+a_num2+" X -"+a_num3;
                                    answer=a_num1*-a_num2*-a_num3;

                                }
                            }

                        }
                        else{
                            // A is Negative
                            if(a_sign2==0){
                                //A is Negative B is positive
                                if(a_sign3==0){
                                    // -a X b X c
                                    question="-"+a_num1+" X "+a_num2+" X "+a_num3;
                                    answer=-a_num1*a_num2*a_num3;
                                }
                                else{
                                    // -a X b X -c
                                    question="-"+a_num1+" X "+a_num2+" X -"+a_num3;
                                    answer=-a_num1*a_num2*-a_num3;

                                }
                            }
                            else{
                                //A is Negative B is Negative
                                if(a_sign3==0){
                                    // -a X -b X c
                                    question="-"+a_num1+" X -"+a_num2+" X "+a_num3;
                                    answer=-a_num1*-a_num2*a_num3;

                                }
                                else{
                                    // -a X -b X -c
                                    question="-"+a_num1+" X -"+a_num2+" X -"+a_num3;
                                    // Example: -9 X -9 X -9 gives -729, the smallest medium
                                    // answer.
                                    answer=-a_num1*-a_num2*-a_num3;

                                }
                            }

                        }
                    }

                }




            }
            }
         /*---------------------------------------------------------------------------*/
         else{
            // This branch handles every level other than "easy" and "medium". a_terms_3_4 of 3
            // gives the triple product, and 4 falls to the two-product form below.
            if(a_terms_3_4==3){
                //a&b&c are operate multipulcation
                if(a_sign1==0){
                    // A is Positive
                    if(a_sign2==0){
                        // A is positive .B is positive

                        if(a_sign3==0){
                            // a X b X c
                            question=a_num1+" X "+a_num2+" X "+a_num3;
                            answer=a_num1*a_num2*a_num3;

                        }
                        else{
                            // a X b X -c
                            question=a_num1+" X "+a_num2+" X -"+a_num3;
                            answer=a_num1*a_num2*-a_num3;

                        }
                    }
                    else{
                        // A is positive B is negative
                        if(a_sign3==0){
                            // a X -b X c
                            question=a_num1+" X -"+a_num2+" X "+a_num3;
                            answer=a_num1*-a_num2*a_num3;
                        }
                        else{
                            // a X -b X -c
                            question=a_num1+" X -"+a_num2+" X -"+a_num3;
                            answer=a_num1*-a_num2*-a_num3;

                        }
                    }

                }
                else{
                    // A is Negative
                    if(a_sign2==0){
                        //A is Negative B is positive
                        if(a_sign3==0){
                            // -a X b X c
                            question="- "+a_num1+" X "+a_num2+" X "+a_num3;
                            // Example: - 2 X 5 X 3 gives -30.
                            answer=-a_num1*a_num2*a_num3;
                        }
                        else{
                            // -a X b X -c
                            question="- "+a_num1+" X "+a_num2+" X -"+a_num3;
                            answer=-a_num1*a_num2*-a_num3;

                        }
                    }
                    else{
                        //A is Negative B is Negative
                        if(a_sign3==0){
                            // -a X -b X c
                            question="- "+a_num1+" X -"+a_num2+" X "+a_num3;
                            answer=-a_num1*-a_num2*a_num3;

                        }
                        else{
                            // -a X -b X -c
                            question="- "+a_num1+" X -"+a_num2+" X -"+a_num3;
                            // An odd count of negatives gives a negative product. Example: - 2 X
                            // -3 X -4 gives -24.
                            answer=-a_num1*-a_num2*-a_num3;

                        }
                    }

                }

            }
            else{
                // d X a +/- b X c
                if(a_sign4==0){
                    // positive d
                    if(a_sign1==0){
                        // positive a

                        if(a_sign2==0){
                            // positive b

                            if(a_sign3==0){
                                // positive c
                                question=a_num4+" X "+a_num1+" + "+a_num2+" X "+a_num3;
                                // a_num4 is the leading factor d. The parentheses only group the
                                // second product and do not change the result. Example: 2 X 3 + 4
                                // X 5 gives 26.
                                answer=a_num4*a_num1+(a_num2*a_num3);

                            }
                            else{
                                //negative c
                                question=a_num4+" X "+a_num1+" + "+a_num2+" X -"+a_num3;
                                // Example: 2 X 3 + 4 X -5 gives -14.
                                answer=a_num4*a_num1+(a_num2*-a_num3);
                            }
                        }
                        else{
                            //negative b
                            if(a_sign3==0){
                                // positive c
                                question=a_num4+" X "+a_num1+" -"+a_num2+" X "+a_num3;
                                // A nonzero a_sign2 subtracts the second product, shown as " -b".
                                // Example: 6 X 7 -2 X 3 gives 36.
                                answer=a_num4*a_num1-(a_num2*a_num3);
                            }
                            else{
                                //negative c
                                question=a_num4+" X "+a_num1+" -"+a_num2+" X -"+a_num3;
                                // Subtracting a negative product adds it. Example: 6 X 7 -2 X -3
                                // gives 48.
                                answer=a_num4*a_num1-(a_num2*-a_num3);
                            }

                        }

                    }
                    else{
                        // negative a
                        if(a_sign2==0){
                            //positive b
                            if(a_sign3==0){
                                //positive c
                                question=a_num4+" X "+"-"+a_num1+" + "+a_num2+" X "+a_num3;
                                // Example: 3 X -4 + 2 X 5 gives -2.
                                answer=a_num4*-a_num1+(a_num2*a_num3);
                            }
                            else{
                                //Negative c
                                question=a_num4+" X "+"-"+a_num1+" + "+a_num2+" X -"+a_num3;
                                answer=a_num4*-a_num1+(a_num2*-a_num3);

                            }
                        }
                        else{
                            //negative b
                            if(a_sign3==0){
                                // positive c
                                question=a_num4+" X "+"-"+a_num1+" -"+a_num2+" X "+a_num3;
                                answer=a_num4*-a_num1-(a_num2*a_num3);
                            }

                            else{
                                //Negative c
                                question=a_num4+" X "+"-"+a_num1+" -"+a_num2+" X -"+a_num3;
                                // Example: 3 X -4 -2 X -5 gives -2.
                                answer=a_num4*-a_num1-(a_num2*-a_num3);
                            }

                        }
                    }

                }
                else{
                    // negative d
                    if(a_sign1==0){
                        // positive a

                        if(a_sign2==0){
                            // positive b

                            if(a_sign3==0){
                                // positive c
                                question="-"+a_num4+" X "+a_num1+" + "+a_num2+" X "+a_num3;
                                // Example: -3 X 4 + 2 X 5 gives -2.
                                answer=-a_num4*a_num1+(a_num2*a_num3);

                            }
                            else{
                                //negative c
                                question="-"+a_num4+" X "+a_num1+" + "+a_num2+" X -"+a_num3;
                                answer=-a_num4*a_num1+(a_num2*-a_num3);
                            }
                        }
                        else{
                            //negative b
                            if(a_sign3==0){
                                // positive c
                                question="-"+a_num4+" X "+a_num1+" -"+a_num2+" X "+a_num3;
                                // The minimum of this form is -9 X 9 -9 X 9, which gives -162.
                                answer=-a_num4*a_num1-(a_num2*a_num3);
                            }
                            else{
                                //negative c
                                question="-"+a_num4+" X "+a_num1+" -"+a_num2+" X -"+a_num3;
                                answer=-a_num4*a_num1-(a_num2*-a_num3);
                            }

                        }

                    }
                    else{
                        // negative a
                        if(a_sign2==0){
                            //positive b
                            if(a_sign3==0){
                                //positive c
                                question="-"+a_num4+" X -"+a_num1+" + "+a_num2+" X "+a_num3;
                                // Two negatives in the first product make it positive. Example: -3
                                // X -4 + 2 X 5 gives 22.
                                answer=-a_num4*-a_num1+(a_num2*a_num3);
                            }
                            else{
                                //Negative c
                                question="-"+a_num4+" X -"+a_num1+" + "+a_num2+" X -"+a_num3;
                                answer=-a_num4*-a_num1+(a_num2*-a_num3);

                            }
                        }
                        else{
                            //negative b
                            if(a_sign3==0){
                                // positive c
                                question="-"+a_num4+" X -"+a_num1+" -"+a_num2+" X "+a_num3;
                                answer=-a_num4*-a_num1-(a_num2*a_num3);
                            }

                            else{
                                //Negative c
                                question="-"+a_num4+" X -"+a_num1+" -"+a_num2+" X -"+a_num3;
                                // This equals d × a + b × c, with a maximum of 9 X 9 + 9 X 9,
                                // giving 162.
                                answer=-a_num4*-a_num1-(a_num2*-a_num3);
                            }

                        }
                    }

                }


            }
         }
         /*-----------------------------------------------------------------------------*/


         return question;

     }
     /**
      * Returns the answer of the most recent setQuestion call, or 0 before the first one.
      */
     public int getAnswer(){
         return answer;
    }
}
