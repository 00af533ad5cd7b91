/*
 * Computes the mean, population variance, standard deviation and coefficient of variation of a
 * list of numbers. Variance and the coefficient both compute the mean themselves and pass it to
 * squaredDeviationSum, which already divides by the count.
 */
package bluetooth;

import java.util.List;

/**
 *
 *  a resuable utils class
 **/
@SuppressWarnings("WeakerAccess")
public class Statistics {


    public static double mean(List<Double> numbers){
        int j=numbers.size();
        double mean=0.000;
        for(int i=0;i<j;i++)
        {
            mean+=numbers.get(i);
        }
        // An empty list divides 0.0 by 0 and gives NaN.
        return mean/j;
    }

    /**
     * Standard deviation
     */
    public static double standardDeviation(List<Integer> values){
       // Square root of the population variance, dividing by n rather than n - 1.
       return Math.sqrt(Statistics.variance(values));

    }

    /**
     * 标准差与平均数的比值
     * Co faction of variation   CV (standard deviation)/(mean)
     */
    public static double coefficientOfVariation(List<Integer> values){
        double m=values.size();
        double mean=0;
        for(int i=0;i<values.size();i++){
            mean+=values.get(i);
        }
        mean=mean/m;
        Log2.info("testres: avg:" + mean);
        // Example: [2, 4, 6] has mean 4 and variance 8/3, so the result is sqrt(8/3) / 4, about
        // 0.408. A mean of 0 gives an infinite or NaN result.
        m=Math.sqrt(Statistics.squaredDeviationSum(values,mean))/mean;
        return m;
    }
    /**
     * Variance
     */
    public static double variance(List<Integer> values){
        double m=values.size();
        double mean=0;
        for(int i=0;i<values.size();i++){
            mean+=values.get(i);
        }
        mean=mean/m;
        // squaredDeviationSum already divides by the count, so this is the population variance.
        return Statistics.squaredDeviationSum(values,mean);
    }
    /**
     * sum((x-mean)^2) / n
     */
    public static double squaredDeviationSum(List<Integer> values,double mean){
        double v;
        double j=values.size();
        double var=0;
        for(int i=0;i<values.size();i++){
            v=values.get(i);
            var+=((v-mean)*(v-mean));
        }
        // Despite the method's name, the sum is divided by the count, so the result is the mean
        // squared deviation.
        var= var/j;
        return var;
    }
}
