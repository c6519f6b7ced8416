/*
 * Checks that Region's S3 id and code lists and properties come from S3_METADATA rows, id in
 * column 0 and ISO 3166 code in column 1; one test edits that shared table in place.
 */
package org.jclouds.aws.domain;

import static org.jclouds.aws.domain.Region.S3_METADATA;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class RegionTest {
   /**
    * Collects one column across all rows as a set, so repeated values count once.
    */
   private static Set<String> column(int i) {
      return Arrays.stream(S3_METADATA).map(s -> s[i]).collect(Collectors.toSet());
   }

   private static Set<String> split(String joined) {
      // Set.of rejects duplicates, so this also fails if a joined list repeats an entry.
      return Set.of(joined.split(","));
   }

   @Test
   void regionsAreTheTableIds() {
      assertEquals(column(0), Region.s3regions());
   }

   @Test
   void codesAreTheTableCodes() {
      assertEquals(column(1), Region.s3iso3166codes());
   }

   @Test
   void propertiesJoinBothListsAndKeyEachRow() {
      Properties p = Region.regionPropertiesS3();
      assertEquals(column(0), split(p.getProperty("jclouds.regions")));
      assertEquals(column(1), split(p.getProperty("jclouds.iso3166-codes")));
      assertEquals("IE", p.getProperty("jclouds.region.eu-west-1.iso3166-codes"));
      // One key per row plus the two joined lists, which holds only while row ids are distinct.
      assertEquals(S3_METADATA.length + 2, p.size());
   }

   @Test
   void changedTableRules() {
      // The shallow copy keeps the original row arrays, so copying them back in finally restores
      // the table for tests that run later.
      String[][] saved = S3_METADATA.clone();
      int n = S3_METADATA.length;
      try {
         // Row 1 repeats row 0's id and eu-west-1's code.
         S3_METADATA[1] = new String[]{"af-south-1", "IE", ""};
         assertEquals(n - 1, Region.s3regions().size());
         assertEquals(n - 1, Region.s3iso3166codes().size());
         assertEquals("IE", Region.regionPropertiesS3().getProperty("jclouds.region.af-south-1.iso3166-codes"));

         S3_METADATA[1] = new String[]{null, "HK", ""};
         assertThrows(NullPointerException.class, Region::s3regions);
         S3_METADATA[1] = new String[]{"ap-east-1", null, ""};
         assertThrows(NullPointerException.class, Region::s3iso3166codes);
      } finally {
         System.arraycopy(saved, 0, S3_METADATA, 0, n);
      }
   }
}
