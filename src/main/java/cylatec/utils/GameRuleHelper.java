/*
 * Reads and repairs integer game rules kept in the rules map field_82771_a. A missing rule is
 * created from its default, and the bounded variants clamp an out-of-range value and write the
 * clamped value back. The get methods return the resulting number. The validate methods return
 * whether the rule was already present and, when bounds apply, in range, logging each change.
 */
package cylatec.utils;

import cylatec.Main;

import net.minecraft.world.GameRules;
import net.minecraft.world.GameRules.Value;

public class GameRuleHelper
{

    public static int getGameruleIntBounded(GameRules rules, String name, int def, int min, int max)
    {
        Value gameRuleValue = (Value) rules.field_82771_a.get(name);
        
        if (gameRuleValue == null)
        {
            // The default is stored and returned without being checked against min and max.
            rules.field_82771_a.put(name, new Value(Integer.toString(def)));
            return def;
        }
        else if (gameRuleValue.field_82761_c < min)
        {
            // Clamping writes through func_82757_a, so the rule stays corrected for later reads.
            // With min 1 and max 10, a stored 15 becomes 10 and 10 is returned.
            gameRuleValue.func_82757_a(Integer.toString(min));
            return min;
        }
        else if (gameRuleValue.field_82761_c > max)
        {
            gameRuleValue.func_82757_a(Integer.toString(max));
            return max;
        }
        else
        {
            return gameRuleValue.field_82761_c;
        }
    }
    
    public static int getGameruleInt(GameRules rules, String name, int def)
    {
        Value gameRuleValue = (Value) rules.field_82771_a.get(name);
        
        if (gameRuleValue == null)
        {
            rules.field_82771_a.put(name, new Value(Integer.toString(def)));
            return def;
        }
        else
        {
            return gameRuleValue.field_82761_c;
        }
    }
    
    /**
     * Runs the same checks as getGameruleIntBounded, but returns true only when the rule already
     * existed within range, and logs each creation or clamp.
     */
    public static boolean validateGameruleInt(GameRules rules, String name, int def, int min, int max)
    {
        Value gameRuleValue = (Value) rules.field_82771_a.get(name);

        if (gameRuleValue == null)
        {
            String value = Integer.toString(def);
            rules.field_82771_a.put(name, new Value(value));
            Main.logger.info("Integer gamerule " + name + " did not exist. Creating with default value " + value);
            return false;
        }
        else if (gameRuleValue.field_82761_c < min)
        {
            String value = Integer.toString(min);
            gameRuleValue.func_82757_a(value);
            Main.logger.info("Integer gamerule " + name + " was below minimum. Setting to minimum value " + value);
            return false;
        }
        else if (gameRuleValue.field_82761_c > max)
        {
            String value = Integer.toString(max);
            gameRuleValue.func_82757_a(value);
            Main.logger.info("Integer gamerule " + name + " was above maximum. Setting to maximum value " + value);
            return false;
        }
        else
        {
            // An in-range rule is set again from its own integer through func_82757_a before true
            // is returned.
            gameRuleValue.func_82757_a(Integer.toString(gameRuleValue.field_82761_c));
            return true;
        }
    }
    
    /**
     * Unbounded form: returns false and logs the creation when the rule is missing. Otherwise it
     * sets the value again from its integer and returns true.
     */
    public static boolean validateGameruleInt(GameRules rules, String name, int def)
    {
        Value gameRuleValue = (Value) rules.field_82771_a.get(name);

        if (gameRuleValue == null)
        {
            String value = Integer.toString(def);
            rules.field_82771_a.put(name, new Value(value));
            Main.logger.info("Integer gamerule " + name + " did not exist. Creating with default value " + value);
            return false;
        }
        else 
        {
            gameRuleValue.func_82757_a(Integer.toString(gameRuleValue.field_82761_c));
            return true;
        }
    }

}
