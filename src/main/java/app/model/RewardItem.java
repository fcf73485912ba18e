/*
 * Carries one reward row: its name, direct and team unit texts, status text and the color string
 * RewardAdapter parses for that status.
 */
package app.model;

public class RewardItem {
    public String name;
    public String directUnit;
    public String teamUnit;
    public String status;
    public  String colorCode;
    public RewardItem(String  name, String directUnit, String teamUnit, String status,String colorCode){
        this.name=name;
        this.directUnit=directUnit;
        this.teamUnit=teamUnit;
        this.status=status;
        this.colorCode=colorCode;

    }
}
