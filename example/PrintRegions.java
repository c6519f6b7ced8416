/*
 * Prints the S3 region ids, their ISO 3166 codes and every region property, one per line.
 */
import org.jclouds.aws.domain.Region;

public class PrintRegions {
   public static void main(String[] args) {
      System.out.println("Regions: " + Region.s3regions());
      System.out.println("ISO 3166 codes: " + Region.s3iso3166codes());
      Region.regionPropertiesS3().forEach((key, value) -> System.out.println(key + "=" + value));
   }
}
