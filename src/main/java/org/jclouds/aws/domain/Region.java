/*
 * Keeps a fixed table of S3 regions and derives from it the region and code sets and a jclouds
 * Properties object. Each row gives a region id, an ISO 3166 code and an endpoint URL. The two set
 * methods read columns 0 and 1. regionPropertiesS3 calls both set methods and also walks the table
 * itself, so every result comes from this one table.
 */
package org.jclouds.aws.domain;

import java.util.Arrays;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

public class Region {
   /**
    * This id labels the table row whose endpoint host name carries no region part.
    */
   public static final String DEFAULT_US = "us-standard";
   public static final String DEFAULT_EU = "eu-west-1";

   /**
    * Each row is {region id, ISO 3166 code, endpoint}, and no method here reads the endpoint
    * column.
    */
   public static final String[][] S3_METADATA = new String[][]{
      {"af-south-1", "ZA-WC", "https://s3.af-south-1.amazonaws.com"},
      {"ap-east-1", "HK", "https://s3.ap-east-1.amazonaws.com"},
      {"ap-northeast-1", "JP-13", "https://s3.ap-northeast-1.amazonaws.com"},
      {"ap-northeast-2", "KR-11", "https://s3.ap-northeast-2.amazonaws.com"},
      {"ap-northeast-3", "JP-27", "https://s3.ap-northeast-3.amazonaws.com"},
      {"ap-south-1", "IN-MH", "https://s3.ap-south-1.amazonaws.com"},
      {"ap-south-2", "IN-TG", "https://s3.ap-south-2.amazonaws.com"},
      {"ap-southeast-1", "SG", "https://s3.ap-southeast-1.amazonaws.com"},
      {"ap-southeast-2", "AU-NSW", "https://s3.ap-southeast-2.amazonaws.com"},
      {"ap-southeast-3", "ID-JK", "https://s3.ap-southeast-3.amazonaws.com"},
      {"ap-southeast-4", "AU-VIC", "https://s3.ap-southeast-4.amazonaws.com"},
      {"ca-central-1", "CA", "https://s3.ca-central-1.amazonaws.com"},
      {"cn-north-1", "CN-BJ", "https://s3.cn-north-1.amazonaws.com.cn"},
      {"cn-northwest-1", "CN-NX", "https://s3.cn-northwest-1.amazonaws.com.cn"},
      {"eu-central-1", "DE-HE", "https://s3.eu-central-1.amazonaws.com"},
      {"eu-central-2", "CH-ZH", "https://s3.eu-central-2.amazonaws.com"},
      {"eu-north-1", "SE-AB", "https://s3.eu-north-1.amazonaws.com"},
      {"eu-south-1", "IT-MI", "https://s3.eu-south-1.amazonaws.com"},
      {"eu-south-2", "ES", "https://s3.eu-south-2.amazonaws.com"},
      {"eu-west-1", "IE", "https://s3.eu-west-1.amazonaws.com"},
      {"eu-west-2", "GB-LND", "https://s3.eu-west-2.amazonaws.com"},
      {"eu-west-3", "FR-IDF", "https://s3.eu-west-3.amazonaws.com"},
      {"me-central-1", "AE", "https://s3.me-central-1.amazonaws.com"},
      {"me-south-1", "BH", "https://s3.me-south-1.amazonaws.com"},
      {"sa-east-1", "BR-SP", "https://s3.sa-east-1.amazonaws.com"},
      {"us-east-1", "US-VA", "https://s3.us-east-1.amazonaws.com"},
      {"us-east-2", "US-OH", "https://s3.us-east-2.amazonaws.com"},
      {"us-gov-east-1", "GOV-VA", "https://s3.us-gov-east-1.amazonaws.com"},
      {"us-gov-west-1", "GOV-CA", "https://s3.us-gov-west-1.amazonaws.com"},
      {DEFAULT_US, "US", "https://s3.amazonaws.com"},
      {"us-west-1", "US-CA", "https://s3.us-west-1.amazonaws.com"},
      {"us-west-2", "US-OR", "https://s3.us-west-2.amazonaws.com"},
   };

   /**
    * Builds a new unmodifiable set on each call from column 0. A repeated id would collapse into
    * one entry, and a null id would make the collector throw NullPointerException.
    */
   public static Set<String> s3regions() {
      return Arrays.stream(S3_METADATA).map(s -> s[0]).collect(Collectors.toUnmodifiableSet());
   }

   /**
    * Works the same way as s3regions, but over column 1, so rows that share a code add only one
    * entry.
    */
   public static Set<String> s3iso3166codes() {
      return Arrays.stream(S3_METADATA).map(s -> s[1]).collect(Collectors.toUnmodifiableSet());
   }

   public static Properties regionPropertiesS3() {
      Properties properties = new Properties();
      // The set's iteration order is unspecified, so the order of ids in this comma-joined list is
      // not fixed.
      properties.setProperty("jclouds.regions", String.join(",", s3regions()));
      // Writes one key per row: for example, the eu-west-1 row yields key
      // "jclouds.region.eu-west-1.iso3166-codes" with value "IE".
      Arrays.stream(S3_METADATA).forEach(s -> properties.setProperty(String.join(".", "jclouds.region", s[0], "iso3166-codes"), s[1]));
      // Joins the deduplicated code set, again in unspecified order.
      properties.setProperty("jclouds.iso3166-codes", String.join(",", s3iso3166codes()));
      return properties;
   }

}
